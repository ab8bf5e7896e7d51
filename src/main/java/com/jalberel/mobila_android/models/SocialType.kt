/*
 * Maps a link to a known social site by URL prefix, and checks whether a given app package is
 * installed. Each constant pairs a URL prefix with an app package name and says whether it is the
 * Facebook entry. getSocialType picks the constant, and isSocialInstalled can then be called with
 * that constant's socialPackage.
 */
package com.jalberel.mobila_android.models

import android.content.Context
import android.content.pm.PackageManager

/**
 * isFacebook is true only for FACEBOOK. Several constants share one package: the three YouTube
 * constants differ only in their URL prefix, and so do the two Twitter ones.
 */
enum class SocialType(val url: String) {
    FACEBOOK("https://www.facebook.com") {
        override val isFacebook: Boolean
            get() = true
        override val socialPackage: String
            get() = "com.facebook.katana"
    },
    TWITTER("https://twitter.com") {
        override val isFacebook: Boolean
            get() = false
        override val socialPackage: String
            get() = "com.twitter.android"
    },
    TWITTER_HTTP("http://twitter.com") {
        override val isFacebook: Boolean
            get() = false
        override val socialPackage: String
            get() = "com.twitter.android"
    },
    INSTAGRAM("https://www.instagram.com") {
        override val isFacebook: Boolean
            get() = false
        override val socialPackage: String
            get() = "com.instagram.android"
    },
    YOUTUBE("https://www.youtube.com") {
        override val isFacebook: Boolean
            get() = false
        override val socialPackage: String
            get() = "com.google.android.youtube"
    },
    YOUTUBE2("https://youtu.be") {
        override val isFacebook: Boolean
            get() = false
        override val socialPackage: String
            get() = "com.google.android.youtube"
    },
    YOUTUBE3("https://youtube.com") {
        override val isFacebook: Boolean
            get() = false
        override val socialPackage: String
            get() = "com.google.android.youtube"
    };

    abstract val socialPackage: String
    abstract val isFacebook: Boolean

    companion object {
        fun getSocialType(url: String): SocialType? {
            for (socialType in values()) {
                if (url.startsWith(socialType.url)) {
                    return socialType
                }
            }
            return null
        }

        /**
         * getPackageInfo throws NameNotFoundException when no package has that name, and this
         * method turns that into false. Any other exception is passed on to the caller.
         */
        fun isSocialInstalled(context: Context, packageName: String): Boolean {
            return try {
                val packageManager: PackageManager = context.packageManager
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
