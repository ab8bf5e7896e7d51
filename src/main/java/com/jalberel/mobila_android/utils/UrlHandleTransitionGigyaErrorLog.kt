/*
 * Logs a fixed "error" debug message under uri.host. It never reads the GigyaError argument, which
 * may be null.
 */
package com.jalberel.mobila_android.utils

import android.util.Log

import com.gigya.android.sdk.network.GigyaError

object UrlHandleTransitionGigyaErrorLog : (GigyaError?) -> Unit {
    override fun invoke(it: GigyaError?) {
        Log.d("uri.host", "error")
    }
}
