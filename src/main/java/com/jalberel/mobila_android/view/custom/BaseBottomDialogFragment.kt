/*
 * Shows full-height bottom-sheet dialogs whose content comes from a view binding that a subclass
 * supplies, and which host a CustomWebView. On attach it keeps the host context as a
 * FragmentInterface. onCreateView tells that host through startDialog, then asks the subclass for
 * the binding and lets it set up the views. onCreateDialog stretches the sheet once it is shown.
 * urlHandle wires the web view's URL callbacks so that page, target-blank and PDF links go through
 * UrlHandle with the dialog flag set, or leave the app through an ACTION_VIEW intent for one host;
 * the host activity must be a MainActivity.
 */
package com.jalberel.mobila_android.view.custom

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.net.toUri
import androidx.viewbinding.ViewBinding

import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.UrlHandle
import com.jalberel.mobila_android.view.activity.BaseDataBindingActivity
import com.jalberel.mobila_android.view.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomDialogFragment<B : ViewBinding> : BottomSheetDialogFragment() {
    /**
     * Holds the binding from getDialogBinding; binding unwraps it with !!, so reading binding
     * before onCreateView has assigned it throws.
     */
    private var _binding: B? = null
    val binding get() = _binding!!
    /**
     * Set in onAttach only when the context implements FragmentInterface; it stays null otherwise,
     * and onCreateView then throws at its !! call.
     */
    var frgInterface: FragmentInterface? = null

    /**
     * Callbacks the host context implements; startDialog is called from onCreateView, while
     * finishDialog is not called anywhere in this class.
     */
    interface FragmentInterface {
        fun startDialog()
        fun finishDialog(isLogout: Boolean)
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the binding is created, so the host is told first; it needs onAttach to have
        // stored a FragmentInterface.
        frgInterface!!.startDialog()
        _binding = getDialogBinding(inflater, container)
        // Subclasses get the same binding whose root is returned, so the views they set up here
        // are the ones shown.
        initView(inflater, container, binding)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Sizing waits for the show listener because the sheet container is looked up only once
        // the dialog is shown; if it is not found, nothing is changed.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parent = bottomSheetDialog
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return@setOnShowListener

            parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
            val screenHight = metrics.heightPixels

            // Peek height is the full display height in pixels minus 110, taken from
            // Resources.getSystem(), not from this window; for example, a display 2400 px tall
            // gives a peek height of 2290.
            val peekHeight = screenHight - 110

            BottomSheetBehavior.from(parent).peekHeight = peekHeight
        }

        return dialog
    }

    abstract fun getDialogBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): B

    abstract fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        initialBinding: B
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentInterface) {
            frgInterface = context
        }
    }


    /**
     * isFromMap decides whether setShouldUrlOnMap or setUrl is assigned, while handleBlank and
     * pdfUrl are assigned in both cases. The activity is cast to MainActivity here at once, and
     * cast again inside each callback when it runs.
     */
    fun urlHandle(
        webView: CustomWebView,
        customCommonHeaderView: CustomCommonHeaderView,
        id: Int? = null,
        isFromNotification: Boolean = false,
        cameraPermissionListener: (() -> Unit) = {},
        isFromMap: Boolean = false,
        isFromMyPage:  Boolean = false,
    ) {
        webView.setActivity.invoke(activity as MainActivity)

        if (isFromMap) {
            webView.setShouldUrlOnMap = { url ->
                url?.let {
                    try {
                        // URLs on this host leave the app through an ACTION_VIEW intent; all
                        // others go to UrlHandle with isFromMap, without the camera listener or
                        // this fragment. Only ActivityNotFoundException is caught and logged.
                        if (url.toUri().host == "app.adjust.com") {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        } else {
                            UrlHandle.urlHandleTransition(
                                url,
                                (activity as MainActivity),
                                webView,
                                header = customCommonHeaderView,
                                isFromNotification = isFromNotification,
                                isFromDialog = true,
                                isFromMap = true
                            )
                        }

                    } catch (e: ActivityNotFoundException) {
                        Log.e("ActivityNotFoundException", e.toString())
                    }
                }
            }
        } else {
            webView.setUrl = { url ->
                url?.let {
                    try {
                        // Unlike the map path, this call passes the camera permission listener,
                        // this fragment and isFromMyPage; only NullPointerException is caught and
                        // logged, and other exceptions propagate.
                        UrlHandle.urlHandleTransition(
                            url,
                            (activity as MainActivity),
                            webView,
                            header = customCommonHeaderView,
                            cameraPermissionListener = cameraPermissionListener,
                            baseBottomDialogFragment = this,
                            isFromNotification =  isFromNotification,
                            isFromDialog = true,
                            isFromMyPage = isFromMyPage,
                        )
                    } catch (e: NullPointerException) {
                        Log.e("NullPointerException", e.toString())
                    }
                }
            }
        }

        //↓target="_blank"属性を強制的に無効にしている箇所
        webView.handleBlank = { url ->
            url?.let {
                try {
                    // Same host check as the map path, but applied to target-blank links whatever
                    // isFromMap is; other URLs go to handleTargetBlankUrl.
                    if (url.toUri().host == "app.adjust.com") {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } else {
                        UrlHandle.handleTargetBlankUrl(url, (activity as MainActivity), webView, true)
                    }
                } catch (e: NullPointerException) {
                    Log.e("NullPointerException", e.toString())
                }
            }
        }

        webView.pdfUrl = { url ->
            url?.let {
                try {
                    // PDF links follow the same route as ordinary navigation, but the activity is
                    // cast only to BaseDataBindingActivity, and the notification and my-page flags
                    // are not passed.
                    UrlHandle.urlHandleTransition(
                        url,
                        (activity as BaseDataBindingActivity<*, *>),
                        webView,
                        header = customCommonHeaderView,
                        cameraPermissionListener = cameraPermissionListener,
                        baseBottomDialogFragment = this,
                        isFromDialog = true
                    )
                } catch (e: NullPointerException) {
                    Log.e("NullPointerException", e.toString())
                }
            }
        }
    }
}
