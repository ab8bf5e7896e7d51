/*
 * Logs a fixed "canceled" debug message under the uri.host tag.
 */
package com.jalberel.mobila_android.utils

import android.util.Log

object UrlHandleTransitionCanceledLog : () -> Unit {
    override fun invoke() {
        Log.d("uri.host", "canceled")
    }
}
