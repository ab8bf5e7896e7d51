/*
 * Maps each supported link string to the package of the app that handles it, finds entries by
 * exact string match, and asks PackageManager whether a package is installed.
 */
package com.jalberel.mobila_android.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * getSnsType compares type verbatim, so each string must be unique; packages may repeat, as for
 * both Facebook and both Instagram entries.
 */
enum class SnsType(val type: String) {
    FACEBOOK("m.facebook.com") {
        override fun getSnsPackage(): String {
            return "com.facebook.katana"
        }
    },
    FACEBOOK_MENU("www.facebook.com") {
        override fun getSnsPackage(): String {
            return "com.facebook.katana"
        }
    },
    TWITTER("twitter.com") {
        override fun getSnsPackage(): String {
            return "com.twitter.android"
        }
    },
    LINE_ME("line.me") {
        override fun getSnsPackage(): String {
            return "jp.naver.line.android"
        }
    },
    INSTAGRAM("instagram.com") {
        override fun getSnsPackage(): String {
            return "com.instagram.android"
        }
    },
    INSTAGRAM_MENU("www.instagram.com") {
        override fun getSnsPackage(): String {
            return "com.instagram.android"
        }
    },
    GOOGLE_MAP("www.google.com") {
        override fun getSnsPackage(): String {
            return "com.google.android.apps.maps"
        }
    }
    ;


    abstract fun getSnsPackage(): String

    companion object {
        /**
         * Returns the first entry in declaration order whose type equals the argument exactly,
         * case included; otherwise null.
         */
        fun getSnsType(type: String): SnsType? {
            for (snsType in SnsType.values()) {
                if (snsType.type == type) {
                    return snsType
                }
            }
            return null
        }

        fun isAppInstalled(context: Context, packageName: String): Boolean {
            return try {
                val packageManager = context.packageManager
                // A missing package throws NameNotFoundException, which the catch turns into
                // false.
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
