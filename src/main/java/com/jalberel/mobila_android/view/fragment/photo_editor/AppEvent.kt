/*
 * Defines a closed set of one-shot events for navigating, closing, going back, and showing toasts
 * or dialogs.
 */
package com.jalberel.mobila_android.view.fragment.photo_editor

import android.os.Bundle
import com.jalberel.mobila_android.models.DialogData

sealed class AppEvent {
    data class OnNavigation(val destination: Int, val bundle: Bundle? = null) : AppEvent()
    object OnCloseApp : AppEvent()
    data class ShowToast(val res: Int) : AppEvent()
    object OnBackScreen : AppEvent()
    data class OnOpenAlertDialog(val data: DialogData) : AppEvent()
}
