/*
 * Broadcasts any object to current collectors; with no replay or buffer, events posted while
 * nobody collects are lost.
 */
package com.jalberel.mobila_android.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object EventBus {
    private val postEvents = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = postEvents.asSharedFlow()
    suspend fun post(event: Any) = postEvents.emit(event)
}
