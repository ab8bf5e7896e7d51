// Stand-in for Gigya's Android SDK (not served): only what this project calls.
package com.gigya.android.sdk

import android.util.Log

object GigyaLogger {

    private const val TAG = "Gigya"

    /**
     * Debug logging is on when the "Gigya" log tag is loggable at DEBUG.
     */
    @JvmStatic
    fun isDebug(): Boolean = Log.isLoggable(TAG, Log.DEBUG)
}
