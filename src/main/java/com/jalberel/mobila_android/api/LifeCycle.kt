/*
 * Shortcut for observing LiveData with this owner's lifecycle by passing a plain lambda.
 */
package com.jalberel.mobila_android.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T, L: LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) {        liveData.observe(
    this,
    Observer(body)
)
}
