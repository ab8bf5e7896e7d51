/*
 * Describes a dialog's title, message, button labels, cancel visibility and optional button
 * callbacks; only the message can change after construction.
 */
package com.jalberel.mobila_android.models

data class DialogData(
    val title: String = "Dialog Box",
    var message: String = "",
    val isVisibleCancel: Boolean = false,
    val lblCancel: String = "Cancel",
    val lblOke: String = "Ok",
    val callbackOke: (() -> Unit)? = null,
    val callbackCancel: (() -> Unit)? = null
)
