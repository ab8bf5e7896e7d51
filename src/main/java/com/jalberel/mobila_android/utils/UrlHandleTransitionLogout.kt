/*
 * Clears the stored token first, then posts an argument-less Logout event.
 */
package com.jalberel.mobila_android.utils

suspend fun urlHandleTransitionLogout() {
    PreferenceUtils.prefToken = ""
    EventBus.post(CoroutineEvent.Logout())
}
