/*
 * Shows a web profile page inside a bottom dialog, building the page address from the fragment
 * arguments and the stored user id. initView wires the header, swipe gestures and login and logout
 * callbacks into MainActivity's view model. It then collects EventBus events for as long as
 * lifecycleScope lives, pushing image data or query removal into the page through JavaScript, and
 * dismissing on an activity-driven logout. refreshListener links pull-to-refresh with page
 * reloads, and handleCameraAndStorage routes the WebView's file chooser through FileUploadDialog
 * and MainActivity's shared uploadMessage. Every callback casts the host to MainActivity, so the
 * dialog must be shown from that activity.
 */
package com.jalberel.mobila_android.view.fragment

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.FragmentSnsProfileBinding
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.SwipeGestureDetector
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.custom.BaseBottomDialogFragment
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.jalberel.mobila_android.view.custom.FileUploadDialog
import kotlinx.coroutines.launch

class SnsProfileFragment: BaseBottomDialogFragment<FragmentSnsProfileBinding>() {

    /**
     * Argument keys read in initView; either may be absent, and then a default is used.
     */
    companion object {
        const val URL = "URL"
        const val TITLE = "TITLE"
    }
    /**
     * One dialog instance serves every file chooser request, and its button and dismiss handlers
     * are replaced on each request.
     */
    val dialog = FileUploadDialog()
    private lateinit var gestureDetector: GestureDetector
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentSnsProfileBinding
    ) {
        val urlForGet = "https://app.example/sns/profile/"
        val url = arguments?.getString(URL) ?: urlForGet
        val title = arguments?.getString(TITLE) ?: getString(R.string.title_header_sns)

        val user_unique_id = PreferenceUtils.prefSnsMe?.me?.user_unique_id
        val urlForLoad = if (url.contains("{uuid}")) {
            url.replace("{uuid}", user_unique_id ?: "")
        } else {
            url
        }

        binding.snsProfileHeader.handleHeader(CustomCommonHeaderView.DIALOG_HEADER)
        binding.snsProfileHeader.setDialogHeaderTitle(title)
        // Must be assigned before the touch listener below runs, since that listener reads the
        // lateinit field.
        gestureDetector = GestureDetector(requireContext(), SwipeGestureDetector(binding.snsProfileWebView))
        binding.snsProfileWebView.loadPage(urlForLoad, null)

        // After a web login, the user is refetched and the device is registered with the stored
        // UUID and FCM token, with empty strings standing in for missing values.
        binding.snsProfileWebView.logInListener = {
            val mainActivity = activity as MainActivity
            mainActivity.viewModel.getSnsMe()

            val mDevice = SnsDeviceRequest(
                PreferenceUtils.prefUUID ?: "",
                PreferenceUtils.prefFCMToken ?: "",
                "android"
            )
            mainActivity.viewModel.postSnsDevice(mDevice)
        }
        binding.snsProfileWebView.logOutListener = {
            val mainActivity = activity as MainActivity
            mainActivity.viewModel.getSnsMe()
        }
        binding.snsProfileHeader.changeTab = { link: String ->
            binding.snsProfileWebView.loadPage(link, null)
        }
        urlHandle(binding.snsProfileWebView, binding.snsProfileHeader, R.id.sns_profile_container)

        // Returning the detector's result means a gesture it consumes is not passed on to the
        // WebView's own touch handling.
        binding.snsProfileWebView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        binding.snsProfileHeader.xBtnClick = { this.dismiss() }

        lifecycleScope.launch {
            EventBus.events.collect { event ->
                when (event) {
                    is CoroutineEvent.SetPostImage -> {
                        binding.snsProfileWebView.postDelayed({ binding.snsProfileWebView.resetLoadingUrl() }, 1000)
                        // The image data is placed inside a JavaScript template literal; once the
                        // page call finishes, setImageToWebView also sets the thumbnail directly.
                        val jsToWeb = String.format("window.postImage('%s', `%s`)", "0", event.imageData)
                        binding.snsProfileWebView.evaluateJavascript(jsToWeb) {
                            setImageToWebView(event.imageData)
                        }
                    }
                    is CoroutineEvent.RemoveQueryParameter -> {
                        binding.snsProfileWebView.postDelayed({ binding.snsProfileWebView.resetLoadingUrl() }, 1000)
                        val jsToWeb = "window.removeQueryParameter()"
                        binding.snsProfileWebView.evaluateJavascript(jsToWeb) {
                        }
                    }
                }
                // Checked after the when, so only a logout that came from the activity closes the
                // dialog.
                if (event is CoroutineEvent.Logout && event.fromActivity) {
                    dismissAllowingStateLoss()
                }
            }
        }

        handleCameraAndStorage()
        refreshListener()
    }

    private fun refreshListener(){
        binding.let {
            // Stops the refresh spinner whenever any page load finishes, including loads not
            // started by a pull.
            it.snsProfileWebView.onPageFinished = { _ ->
                it.refreshView.isRefreshing = false
            }
            it.refreshView.setOnRefreshListener {
                it.snsProfileWebView.reload()
            }
            // Pull-to-refresh is enabled only while the WebView is scrolled to the top, so a
            // downward swipe inside a scrolled page scrolls it instead of reloading.
            it.refreshView.viewTreeObserver.addOnScrollChangedListener {
                it.refreshView.isEnabled = it.snsProfileWebView.scrollY == 0
            }
        }
    }

    override fun getDialogBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSnsProfileBinding {
        return FragmentSnsProfileBinding.inflate(inflater,container,false)
    }

    fun setImageToWebView(imageDate : String){
        // Sets the src of the first matching thumbnail image, if one exists; the data is inserted
        // between single quotes.
        val imageDataCode = String.format(
            "var imageElement = document.querySelector('.p-photo_thumb_inner img');" +
                    "if (imageElement) {" +
                    "    imageElement.setAttribute('src', '%s');" +
                    "}", imageDate)
        binding.snsProfileWebView.evaluateJavascript(imageDataCode) {

        }
    }

    private fun handleCameraAndStorage() {
        val binding = this.binding
        // Any earlier pending chooser callback is answered with null before the new one is stored
        // on MainActivity, so the WebView is not left waiting on it.
        binding.snsProfileWebView.onShowFileChooserListener = { filePathCallback, view ->
            val mainActivity = activity as MainActivity
            mainActivity.uploadMessage?.onReceiveValue(null)
            mainActivity.uploadMessage = filePathCallback
            var isCancelled = true
            dialog.setOnClickFileUploadBtn {
                isCancelled = false
                mainActivity.fileUpload()
            }
            dialog.setOnClickTakePicBtn {
                isCancelled = false
                mainActivity.dispatchTakePictureIntent()
            }
            dialog.setOnDismiss {
                // If neither button ran, after 200 ms the chooser is answered with null and the
                // stored reference cleared, which ends the WebView's pending request.
                view?.postDelayed({
                    if (isCancelled) {
                        filePathCallback?.onReceiveValue(null)
                        mainActivity.uploadMessage = null
                    }
                }, 200)
                // Gives focus back to the WebView and re-enables it after the dialog closes.
                binding.snsProfileWebView.requestFocus()
                binding.snsProfileWebView.isEnabled = true
            }
            dialog.show(mainActivity.supportFragmentManager, dialog.tag)
        }
    }
}
