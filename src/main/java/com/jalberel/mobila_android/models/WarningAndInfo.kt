/*
 * Holds an optional message with a detail value of any type.
 */
package com.jalberel.mobila_android.models

class WarningAndInfo(
    val message: String?,
    val detail: Any?
) {
}
