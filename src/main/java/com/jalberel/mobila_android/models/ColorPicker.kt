/*
 * Holds a color integer and a mutable status flag that starts false; as a data class, equality
 * compares both.
 */
package com.jalberel.mobila_android.models

data class ColorPicker(
    val color: Int,
    var status: Boolean = false
)
