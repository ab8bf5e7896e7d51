/*
 * Shows the terms page in a web view inside a bottom dialog, under a dialog-style header whose
 * close button dismisses it. Touches on the web view go to a swipe gesture detector built around
 * that same view. Login and logout callbacks from the page reach into the hosting MainActivity's
 * view model, so the dialog assumes that activity hosts it. The dialog also closes itself when a
 * logout event raised from the activity appears on the shared event bus. Pull-to-refresh reloads
 * the page and is only enabled while the page sits at its top.
 */
package com.jalberel.mobila_android.view.fragment

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.FragmentTermsBinding
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.SwipeGestureDetector
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.custom.BaseBottomDialogFragment
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import kotlinx.coroutines.launch

class TermsFragment : BaseBottomDialogFragment<FragmentTermsBinding>() {
    private lateinit var gestureDetector: GestureDetector
    override fun getDialogBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTermsBinding {
        return FragmentTermsBinding.inflate(inflater, container, false)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentTermsBinding
    ) {
        binding.termsCommonHeader.handleHeader(CustomCommonHeaderView.DIALOG_HEADER)
        binding.termsCommonHeader.apply {
            setDialogHeaderTitle(getString(R.string.title_header_terms))
        }

        // The detector must exist before the touch listener below reads it, because reading an
        // unset lateinit property throws.
        gestureDetector = GestureDetector(requireContext(), SwipeGestureDetector(binding.termsWebView))
        binding.termsWebView.apply {
            loadPage("https://service.example/terms/", null)

            // After logging in from the web view, refresh the profile and register this device
            logInListener = {
                val mAct = activity as MainActivity
                mAct.viewModel.getSnsMe()

                val request =
                    SnsDeviceRequest(
                        uuid = PreferenceUtils.prefUUID ?: "",
                        fcm_token = PreferenceUtils.prefFCMToken ?: "",
                        os = "android"
                    )

                mAct.viewModel.postSnsDevice(request)
            }

            // Logging out only refreshes the profile, while logging in also registers the device.
            logOutListener = {
                val mAct = activity as MainActivity
                mAct.viewModel.getSnsMe()
            }
        }

        urlHandle(binding.termsWebView, binding.termsCommonHeader, R.id.terms_container)
        binding.termsWebView.apply {
            // Returning the detector's result consumes the touch whenever the detector reports it
            // handled a gesture, so the web view never receives that event.
            setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
            }
        }

        binding.termsCommonHeader.apply {
            xBtnClick = {
                dismiss()
            }
        }

        // The collector lives in the fragment's lifecycleScope and is cancelled with it. Logout
        // events that did not come from the activity are ignored, and the loss-tolerant dismiss
        // avoids a crash if the state was already saved.
        lifecycleScope.launch {
            EventBus.events.collect {
                if (it is CoroutineEvent.Logout && it.fromActivity) {
                    dismissAllowingStateLoss()
                }
            }
        }

        refreshListener()
    }

    private fun refreshListener() {
        with(binding) {
            with(termsWebView) {
                // This clears the spinner after every finished load, including reloads started by
                // a pull.
                onPageFinished = {
                    refreshView.isRefreshing = false
                }
            }

            refreshView.setOnRefreshListener {
                termsWebView.reload()
            }

            // Pull-to-refresh only while the page is scrolled to the top
            refreshView.viewTreeObserver.addOnScrollChangedListener {
                // For example, scrollY 0 enables refresh, while scrollY 150 disables it so the
                // downward drag scrolls the page instead.
                refreshView.isEnabled = termsWebView.scrollY == 0
            }
        }
    }

}
