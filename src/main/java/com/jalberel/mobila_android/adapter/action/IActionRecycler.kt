/*
 * Item click and check callbacks for list adapters; both defaults only log the data, so
 * implementers override what they need.
 */
package com.jalberel.mobila_android.adapter.action

import android.util.Log

interface IActionRecycler<T> {
    fun onClick(data: T, position: Int? = null, callback: (() -> Unit)? = null) {
        Log.d("IActionRecycler", "onClick: $data")
    }

    fun onChecked(data: T, position: Int? = null, callback: (() -> Unit)? = null) {
        Log.d("IActionRecycler", "onChecked: $data")
    }
}
