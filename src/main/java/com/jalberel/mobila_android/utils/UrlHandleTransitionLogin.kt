/*
 * Posts a Login event on EventBus; callable only from a coroutine.
 */
package com.jalberel.mobila_android.utils

suspend fun urlHandleTransitionLogin() {
    EventBus.post(CoroutineEvent.Login())
}
