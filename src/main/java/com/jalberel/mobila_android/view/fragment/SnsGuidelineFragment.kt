/*
 * A bottom-sheet dialog showing a web page in a WebView under a dialog header, with
 * pull-to-refresh and swipe gestures. Login and logout signals from the web view make the host
 * MainActivity's view model refetch the account, and a login also posts this device's stored UUID
 * and FCM token. A Logout event on EventBus that comes from the activity closes the dialog.
 * initView wires all of this, then refreshListener ties the refresh spinner to page loads and
 * scroll position.
 */
package com.jalberel.mobila_android.view.fragment

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.FragmentSnsGuidelineBinding
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.SwipeGestureDetector
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.custom.BaseBottomDialogFragment
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import kotlinx.coroutines.launch

class SnsGuidelineFragment : BaseBottomDialogFragment<FragmentSnsGuidelineBinding>() {

    /**
     * Set in initView before the touch listener that reads it is attached, so touches never see it
     * uninitialized.
     */
    private lateinit var gestureDetector: GestureDetector
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, binding: FragmentSnsGuidelineBinding) {
        binding.snsGuidelineCommonHeader.handleHeader(CustomCommonHeaderView.DIALOG_HEADER)
        binding.snsGuidelineCommonHeader.setDialogHeaderTitle(getString(R.string.title_header_sns_guideline))
        gestureDetector = GestureDetector(requireContext(), SwipeGestureDetector(binding.snsGuidelineWebView))
        binding.snsGuidelineWebView.loadPage("https://app.example/sns_guideline/", null)
        // Assumes the host activity is MainActivity; the cast throws in any other host.
        binding.snsGuidelineWebView.logInListener = {
            (activity as MainActivity).viewModel.getSnsMe()
            val snsDeviceRequest = SnsDeviceRequest(
                PreferenceUtils.prefUUID ?: "",
                PreferenceUtils.prefFCMToken ?: "",
                "android"
            )
            (activity as MainActivity).viewModel.postSnsDevice(snsDeviceRequest)
        }
        binding.snsGuidelineWebView.logOutListener = {
            (activity as MainActivity).viewModel.getSnsMe()
        }
        urlHandle(binding.snsGuidelineWebView, binding.snsGuidelineCommonHeader, R.id.sns_guideline_container)
        // Returning the detector's result consumes handled touches, so the WebView skips its own
        // handling of those events.
        binding.snsGuidelineWebView.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)
        }
        binding.snsGuidelineCommonHeader.xBtnClick = {
            dismiss()
        }
        // Collection is bound to this fragment's lifecycle; state-loss dismissal lets it close
        // even after state has been saved.
        lifecycleScope.launch {
            EventBus.events.collect {
                if(it is CoroutineEvent.Logout &&  it.fromActivity) {
                    dismissAllowingStateLoss()
                }
            }
        }
        refreshListener()
    }

    private fun refreshListener() {
        binding.apply {
            // Clears the spinner when a load ends, including reloads started by a pull.
            snsGuidelineWebView.onPageFinished = {
                refreshView.isRefreshing = false
            }
            refreshView.setOnRefreshListener {
                snsGuidelineWebView.reload()

            }
            // Refresh is allowed only at scrollY 0, so pulling down inside a scrolled page scrolls
            // the WebView instead of reloading it.
            refreshView.viewTreeObserver.addOnScrollChangedListener {
                refreshView.isEnabled = (snsGuidelineWebView.scrollY == 0)
            }
        }
    }

    override fun getDialogBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSnsGuidelineBinding =
        FragmentSnsGuidelineBinding.inflate(inflater, container, false)

}
