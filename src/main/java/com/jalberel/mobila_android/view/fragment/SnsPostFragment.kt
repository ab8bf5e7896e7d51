/*
 * Sets up the SNS post screen's web view. It loads the new-post page, refreshes the SNS user on
 * login and logout, and registers the device on login. It reacts to image, query and logout events
 * from the EventBus, and routes the page's file input to FileUploadDialog. The chooser callback is
 * parked on MainActivity.uploadMessage so the activity's file and camera flows can answer it. The
 * dialog's dismiss callback answers it with null only when no button made a choice.
 */
package com.jalberel.mobila_android.view.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.DialogSnsPostBackAnnouncementBinding
import com.jalberel.mobila_android.databinding.FragmentSnsPostBinding
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EvaluateJavaScripts
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.SwipeGestureDetector
import com.jalberel.mobila_android.utils.WebViewUrls
import com.jalberel.mobila_android.utils.onAvoidDoubleClick
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.jalberel.mobila_android.view.custom.FileUploadDialog
import kotlinx.coroutines.launch

/**
 * The SNS post screen: the new-post page under the SNS-post header, whose × asks before leaving.
 */
class SnsPostFragment : BaseFragment<FragmentSnsPostBinding>() {
    private lateinit var gestureDetector: GestureDetector
    /**
     * There is one dialog per fragment; handleCameraAndStorage replaces its three callbacks on
     * each file request, so only the latest request's callbacks are live.
     */
    val dialog = FileUploadDialog()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSnsPostBinding.inflate(inflater, container, false)

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentSnsPostBinding,
        savedInstanceState: Bundle?,
    ) {
        gestureDetector = GestureDetector(requireContext(), SwipeGestureDetector(binding.snsPostWebView))
        binding.snsPostHeader.handleHeader(CustomCommonHeaderView.SNS_POST_HEADER)
        binding.snsPostWebView.loadPage(WebViewUrls.SNS_POST_NEW_WEB_VIEW_URL, null)
        // On login the SNS user is fetched again and this device is registered with its stored
        // UUID and FCM token; a missing value is sent as an empty string.
        binding.snsPostWebView.logInListener = {
            (activity as MainActivity).viewModel.getSnsMe()
            val request =
                SnsDeviceRequest(PreferenceUtils.prefUUID ?: "", PreferenceUtils.prefFCMToken ?: "", "android")
            (activity as MainActivity).viewModel.postSnsDevice(request)
        }
        binding.snsPostWebView.logOutListener = {
            (activity as MainActivity).viewModel.getSnsMe()
        }
        urlHandle(
            binding.snsPostWebView, binding.snsPostHeader, R.id.main_container,
            isSnsPost = true,
            resetListener = { (activity as MainActivity).resetLoginWait() }
        )
        binding.snsPostHeader.snsPostXBtnClick = { showBackAnnouncement() }
        // When the detector returns true, the event is consumed and the web view does not get it.
        binding.snsPostWebView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // Events other than the three handled below are ignored.
        lifecycleScope.launch {
            EventBus.events.collect { event ->
                when (event) {
                    is CoroutineEvent.SetPostImage -> {
                        // The loading URL is reset one second later, whether or not the scripts
                        // have finished by then.
                        binding.snsPostWebView.postDelayed({ binding.snsPostWebView.resetLoadingUrl() }, 1000)
                        // The image data is formatted into the first script. The second script
                        // runs only once the first one has returned, so the image source is
                        // updated after the image is posted.
                        binding.snsPostWebView.evaluateJavascript(
                            String.format(EvaluateJavaScripts.WINDOW_POST_IMAGE, event.imageData)
                        ) {
                            binding.snsPostWebView.evaluateJavascript(
                                String.format(EvaluateJavaScripts.UPDATE_IMAGE_SRC, event.imageData)
                            ) { }
                        }
                    }

                    is CoroutineEvent.RemoveQueryParameter -> {
                        binding.snsPostWebView.postDelayed({ binding.snsPostWebView.resetLoadingUrl() }, 1000)
                        binding.snsPostWebView.evaluateJavascript(EvaluateJavaScripts.WINDOW_REMOVE_QUERY_PARAMETER) { }
                    }

                    is CoroutineEvent.Logout -> binding.snsPostWebView.reload()

                    else -> {}
                }
            }
        }
        handleCameraAndStorage()
    }

    /**
     * Asks before leaving, since the draft on the page is lost; OK closes the screen.
     */
    private fun showBackAnnouncement() {
        val dialogBinding = DialogSnsPostBackAnnouncementBinding.inflate(layoutInflater)
        val backDialog = AlertDialog.Builder(requireContext(), R.style.alert_dialog_style)
            .setView(dialogBinding.root)
            .create()
        dialogBinding.btnOk.onAvoidDoubleClick {
            backDialog.dismiss()
            (activity as MainActivity).resetLoginWait()
            parentFragmentManager.popBackStack()
        }
        dialogBinding.btnCancel.onAvoidDoubleClick {
            backDialog.dismiss()
        }
        backDialog.show()
    }

    private fun handleCameraAndStorage() {
        val snsPostWebView = binding.snsPostWebView
        // Each file request from the page parks its callback on the activity, rewires the shared
        // dialog and shows it.
        snsPostWebView.onShowFileChooserListener = { filePathCallback, webView ->
            val mainActivity = activity as MainActivity
            // A pending chooser callback is answered with null before it is replaced.
            mainActivity.uploadMessage?.onReceiveValue(null)
            mainActivity.uploadMessage = filePathCallback
            var cancelFlg = true
            dialog.setOnClickFileUploadBtn {
                // Clearing the flag marks a choice; the dismiss callback reads the flag later to
                // tell a cancel from a choice.
                cancelFlg = false
                mainActivity.fileUpload()
            }
            dialog.setOnClickTakePicBtn {
                cancelFlg = false
                mainActivity.dispatchTakePictureIntent()
            }
            dialog.setOnDismiss {
                // The null answer is checked 200 ms later. Because a choice callback runs before
                // the dismissal, the flag is already false for a choice, and the file or camera
                // flow answers the callback instead.
                webView.postDelayed({
                    if (cancelFlg) {
                        filePathCallback.onReceiveValue(null)
                        // This is cleared so that the next request does not answer the same
                        // callback a second time.
                        mainActivity.uploadMessage = null
                    }
                }, 200)
                // Focus and input return to the web view at once, before the delayed check runs.
                snsPostWebView.requestFocus()
                snsPostWebView.isEnabled = true
            }
            dialog.show(mainActivity.supportFragmentManager, dialog.tag)
        }
    }
}
