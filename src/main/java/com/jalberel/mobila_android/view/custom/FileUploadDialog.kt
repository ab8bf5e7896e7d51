/*
 * A bottom-anchored dialog fragment that holds three callbacks, each set from outside before the
 * dialog is shown. Each button runs its callback and then dismisses the dialog, and onDismiss then
 * runs the dismiss callback. The callbacks live only in plain fields, so they fall back to no-ops
 * if the system recreates the fragment.
 */
package com.jalberel.mobila_android.view.custom

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.jalberel.mobila_android.databinding.DialogFileUploadBinding
import com.jalberel.mobila_android.utils.onAvoidDoubleClick

/**
 * Chooser for a web page's file input: upload a file, take a picture, or cancel. Every dismissal
 * runs the dismiss callback after any choice callback, so a caller can tell a cancel from a choice.
 */
class FileUploadDialog : DialogFragment() {
    private lateinit var dialogBinding: DialogFileUploadBinding
    /**
     * The defaults are no-ops, so every button still works when the caller set no callback.
     */
    private var onClickFileUploadBtn: () -> Unit = {}
    private var onClickTakePicBtn: () -> Unit = {}
    private var dismissListener: () -> Unit = {}

    fun setOnClickFileUploadBtn(listener: () -> Unit) {
        onClickFileUploadBtn = listener
    }

    fun setOnClickTakePicBtn(listener: () -> Unit) {
        onClickTakePicBtn = listener
    }

    fun setOnDismiss(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogBinding = DialogFileUploadBinding.inflate(inflater, container, false)
        return dialogBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // This runs in onStart, when the dialog's window exists; the dialog fills the width,
            // is only as tall as its content and is pinned to the bottom.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogBinding.fileUpload.onAvoidDoubleClick {
            onClickFileUploadBtn()
            // The choice callback runs before the dismissal, so any flag it sets is already set
            // when the dismiss callback runs. Allowing state loss lets the dismissal go through
            // after the host has saved its state.
            dismissAllowingStateLoss()
        }
        dialogBinding.takePicture.onAvoidDoubleClick {
            onClickTakePicBtn()
            dismissAllowingStateLoss()
        }
        dialogBinding.btnCancel.onAvoidDoubleClick {
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every kind of dismissal, including the cancel button.
        dismissListener()
    }
}
