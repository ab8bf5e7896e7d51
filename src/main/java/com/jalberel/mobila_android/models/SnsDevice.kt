/*
 * Wraps a single UserDevice in the data property.
 */
package com.jalberel.mobila_android.models

class SnsDevice(
    val data: UserDevice
)
