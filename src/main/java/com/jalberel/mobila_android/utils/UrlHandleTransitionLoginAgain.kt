/*
 * Posts a Login event on EventBus, exactly as urlHandleTransitionLogin does.
 */
package com.jalberel.mobila_android.utils

suspend fun urlHandleTransitionLoginAgain() {
    EventBus.post(CoroutineEvent.Login())
}
