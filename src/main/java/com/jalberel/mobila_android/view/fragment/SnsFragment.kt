/*
 * Shows an SNS web page in a WebView under a common header and wires it to the host activity's
 * view model and an app-wide event bus. initView sets up the header, swipe gestures and first page
 * load, then registers login, logout and tab-click callbacks. It also collects EventBus events and
 * runs JavaScript in the page for each one. refreshListener ties pull-to-refresh to page loads and
 * scroll position, and handleCameraAndStorage sends the WebView's file chooser requests through a
 * dialog to the activity's upload callback. Every activity access casts to MainActivity, which
 * throws under any other host.
 */
package com.jalberel.mobila_android.view.fragment

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.FragmentSnsBinding
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.SwipeGestureDetector
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.jalberel.mobila_android.view.custom.FileUploadDialog
import kotlinx.coroutines.launch

class SnsFragment : BaseFragment<FragmentSnsBinding>() {
    private lateinit var gestureDetector: GestureDetector
    /**
     * Does nothing until initView replaces it with a loader into this fragment's WebView.
     */
    var setUrl: (String) -> Unit = {}
    /**
     * One dialog instance serves every file chooser request, and each request replaces its click
     * and dismiss handlers.
     */
    val dialog = FileUploadDialog()
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentSnsBinding,
        savedInstanceState: Bundle?,
    ) {
        (activity as MainActivity).viewModel.getUnReadCount()
        // Touch events on the WebView reach this detector through the listener set below.
        gestureDetector = GestureDetector(requireContext(), SwipeGestureDetector(binding.snsWebView))
        binding.snsHeader.handleHeader(CustomCommonHeaderView.MAIN_SUB_TITLE_HEADER)
        binding.snsHeader.updateSearchFocusEvent(activity)
        binding.snsHeader.setMainSubHeader(getString(R.string.title_header_sns_en), getString(R.string.title_header_sns))
        setHamburgerMenuHeader(binding.snsHeader, binding.snsWebView, R.id.sns_container)
        binding.snsWebView.loadPage("https://app.example/sns/", null)
        // On login, refreshes the SNS user and registers this device, sending empty strings when
        // the stored UUID or FCM token is null.
        binding.snsWebView.logInListener = {
            (activity as MainActivity).viewModel.getSnsMe()
            val logRequestBody =
                SnsDeviceRequest(PreferenceUtils.prefUUID ?: "", PreferenceUtils.prefFCMToken ?: "", "android")
            (activity as MainActivity).viewModel.postSnsDevice(logRequestBody)
        }

        binding.snsWebView.logOutListener = {
            (activity as MainActivity).viewModel.getSnsMe()
        }
        startSearch(binding.snsHeader)
        urlHandle(binding.snsWebView, binding.snsHeader, R.id.sns_container, false, false, false, true)
        (activity as MainActivity).snsClick = {
            binding.snsWebView.loadPage("https://app.example/sns/", null)
            binding.snsHeader.setSubHeader(getString(R.string.title_header_sns))
        }
        // The detector's return value is passed back, so a gesture it consumes is not handled by
        // the WebView itself.
        binding.snsWebView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // The collector runs in the view's lifecycleScope and is cancelled when this view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.events.collect { event ->
                when (event) {
                    is CoroutineEvent.SetPostImage -> {
                        // The one-second reset is scheduled on its own and does not wait for the
                        // script below to finish.
                        binding.snsWebView.postDelayed({ binding.snsWebView.resetLoadingUrl() }, 1000)
                        // The image data goes into a JavaScript template literal. After postImage
                        // returns, setImageToWebView also sets the thumbnail's src directly.
                        val script = String.format("window.postImage('0', `%s`)", event.imageData)
                        binding.snsWebView.evaluateJavascript(script) {
                            setImageToWebView(event.imageData)
                        }
                    }

                    is CoroutineEvent.RemoveQueryParameter -> {
                        binding.snsWebView.postDelayed({ binding.snsWebView.resetLoadingUrl() }, 1000)
                        binding.snsWebView.evaluateJavascript("window.removeQueryParameter()") { }
                    }

                    is CoroutineEvent.Logout -> {
                        binding.snsWebView.reload()
                    }

                    else -> null
                }
            }
        }
        setUrl = {
            binding.snsWebView.loadPage(it, null)
        }
        // Both helpers read binding, so they run after the views above are set up.
        refreshListener()
        handleCameraAndStorage()

    }

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSnsBinding.inflate(inflater, container, false)

    private fun refreshListener() {
        binding.apply {
            // Any finished page load stops the spinner, including loads that pull-to-refresh did
            // not start.
            snsWebView.onPageFinished = {
                refreshView.isRefreshing = false
            }
            // The scroll listener below enables refresh only at scrollY 0, so pulling down in the
            // middle of the page scrolls it instead.
            refreshView.setOnRefreshListener {
                snsWebView.reload()
            }
            // The page's own listener goes with its view.
            snsWebView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                refreshView.isEnabled = scrollY == 0
            }
        }

    }

    internal fun setImageToWebView(imageDate: String) {
        // Only the first img under .p-photo_thumb_inner is changed, and nothing happens if there
        // is none.
        val script =
            "var imageElement = document.querySelector('.p-photo_thumb_inner img');if (imageElement) {    imageElement.setAttribute('src', '$imageDate');}"


        binding.snsWebView.evaluateJavascript(script) { }
    }

    private fun handleCameraAndStorage() {
        binding.apply {
            snsWebView.onShowFileChooserListener = { filePathCallback, webView ->
                (activity as MainActivity).apply {
                    // A pending earlier callback is answered with null before it is replaced,
                    // which closes the page's previous chooser request.
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = filePathCallback
                    // The flag stays true unless a button is tapped. 200 ms after dismissal, a
                    // still-true flag sends null to the callback and clears uploadMessage, so the
                    // page can open the chooser again.
                    var cancelFlg = true
                    dialog.setOnClickFileUploadBtn {
                        cancelFlg = false
                        fileUpload()
                    }
                    dialog.setOnClickTakePicBtn {
                        cancelFlg = false
                        dispatchTakePictureIntent()
                    }
                    dialog.setOnDismiss {
                        webView?.postDelayed({
                            if (cancelFlg) {
                                filePathCallback?.onReceiveValue(null)
                                uploadMessage = null
                            }

                        }, 200)

                        // The WebView is refocused and re-enabled on every dismissal, whatever was
                        // chosen.
                        snsWebView.requestFocus()
                        snsWebView.isEnabled = true
                    }
                    dialog.show(supportFragmentManager, dialog.tag)
                }


            }
        }

    }
}
