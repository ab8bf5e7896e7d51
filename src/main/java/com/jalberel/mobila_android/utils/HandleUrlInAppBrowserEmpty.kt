/*
 * No-op handler for any place that expects a () -> Unit callback.
 */
package com.jalberel.mobila_android.utils

object HandleUrlInAppBrowserEmpty : () -> Unit {
    override fun invoke() {}
}
