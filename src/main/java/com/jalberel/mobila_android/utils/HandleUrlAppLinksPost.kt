/*
 * Posts an AfterRegistration event on EventBus; callable only from a coroutine.
 */
package com.jalberel.mobila_android.utils

suspend fun handleUrlAppLinksPost() {
    EventBus.post(CoroutineEvent.AfterRegistration())
}
