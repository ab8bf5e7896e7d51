/*
 * Clears the stored token first, then posts a Logout(true) event on EventBus.
 */
package com.jalberel.mobila_android.utils

suspend fun handleUrlInAppBrowserLogout() {
    PreferenceUtils.prefToken = ""
    EventBus.post(CoroutineEvent.Logout(true))
}
