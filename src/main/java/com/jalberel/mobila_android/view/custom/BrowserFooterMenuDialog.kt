/*
 * Shows a small floating menu near the bottom-end corner of the screen with an open button and a
 * copy button; each button closes the dialog and then runs a callback the caller has set. The
 * binding is inflated in onCreateView, the window is placed in onStart, and the click handlers are
 * attached in onViewCreated once the binding exists.
 */
package com.jalberel.mobila_android.view.custom

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.DialogBrowserFooterMenuBinding
import com.jalberel.mobila_android.utils.onAvoidDoubleClick

class BrowserFooterMenuDialog() : DialogFragment() {
    private lateinit var dialogBinding: DialogBrowserFooterMenuBinding
    /**
     * Both callbacks default to no-ops, so a button whose callback was never set only dismisses
     * the dialog.
     */
    var onClickOpenBtn : () -> Unit = {}
    var onClickCopyBtn : () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_browser_bottom_navi_menu)

        dialogBinding = DialogBrowserFooterMenuBinding.inflate(inflater)
        return dialogBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window!!.apply {
            attributes = attributes.apply {
                gravity = Gravity.END or Gravity.BOTTOM
                // Margins are fractions of the screen size; for example, 0.05 on a screen 1080 px
                // wide leaves about 54 px from the end edge.
                horizontalMargin = 0.05f
                verticalMargin = 0.05f
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogBinding.btnOpen.onAvoidDoubleClick {
            // Dismissal uses the state-loss variant so the dialog still closes if the host has
            // already saved its state; the callback runs after dismissal has been requested.
            dismissAllowingStateLoss()
            onClickOpenBtn.invoke()
        }

        dialogBinding.btnCopy.onAvoidDoubleClick {
            dismissAllowingStateLoss()
            onClickCopyBtn.invoke()
        }
    }
}
