/*
 * Posts an AfterABRegistration event on EventBus; callable only from a coroutine.
 */
package com.jalberel.mobila_android.utils

suspend fun handleUrlInAppBrowserAbRegistration() {
    EventBus.post(CoroutineEvent.AfterABRegistration())
}
