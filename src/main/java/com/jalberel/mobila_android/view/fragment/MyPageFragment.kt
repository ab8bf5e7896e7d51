/*
 * Hosts a signed-in user page as a bottom dialog, with a web view under a header whose tab
 * callback loads other pages into the same web view. initView wires everything in one pass: it
 * sets up the header, swipe gestures, URL handling, login handling, event-bus reactions,
 * pull-to-refresh and the file chooser. The host activity is cast to MainActivity, which owns the
 * pending upload callback and the camera and file intents. Closing through
 * dismissAllowingStateLoss also reports back to the host through frgInterface.
 */
package com.jalberel.mobila_android.view.fragment

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.FragmentMyPageBinding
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

class MyPageFragment : BaseBottomDialogFragment<FragmentMyPageBinding>() {

    private lateinit var gestureDetector: GestureDetector
    // Dialog for FileUpload
    private val dialog: FileUploadDialog = FileUploadDialog()

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentMyPageBinding
    ) {
        binding.myPageHeader.handleHeader(CustomCommonHeaderView.DIALOG_HEADER)
        binding.myPageHeader.setDialogHeaderTitle(getString(R.string.title_header_my_page))
        val myPageContext = requireContext()
        // Assigned here before the touch listener below can use it.
        gestureDetector = GestureDetector(myPageContext, SwipeGestureDetector(binding.myPageWebView))
        binding.myPageWebView.loadPage("https://service.example/mypage/", null)

        binding.myPageHeader.changeTab = { url ->
            binding.myPageWebView.loadPage(url, null)
        }

        urlHandle(
            webView = binding.myPageWebView,
            customCommonHeaderView = binding.myPageHeader,
            id = R.id.my_page_container,
            isFromMyPage = true
        )

        // The detector's result becomes the listener's return value, so a recognized gesture
        // consumes the touch and the web view does not receive it.
        binding.myPageWebView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        binding.myPageHeader.xBtnClick = {
            dismiss()
        }
        // The cast throws ClassCastException if the host is not MainActivity.
        val mainActivity = activity as MainActivity
        mainActivity.resetLoginWait()

        // After login, the profile is fetched and this device is registered; a missing UUID or FCM
        // token is sent as an empty string.
        binding.myPageWebView.logInListener = {
            val baseActivity = activity as MainActivity
            baseActivity.viewModel.getSnsMe()
            val deviceRequest =
                SnsDeviceRequest(PreferenceUtils.prefUUID.orEmpty(), PreferenceUtils.prefFCMToken.orEmpty(), "android")
            baseActivity.viewModel.postSnsDevice(deviceRequest)
        }

        // The collector lives until lifecycleScope is cancelled when the fragment is destroyed,
        // and it reacts to two event types.
        lifecycleScope.launch {
            EventBus.events.collect { event ->
                if (event is CoroutineEvent.AfterABRegistration) {
                    binding.myPageWebView.reload()
                }

                // A Logout event closes the dialog only when its fromActivity flag is true.
                if (event is CoroutineEvent.Logout && event.fromActivity) {
                    dismissAllowingStateLoss()
                }
            }
        }

        refreshListener()
        handleCameraAndStorage()
    }

    /**
     * Handle refresh listener
     */
    private fun refreshListener() {
        // Every finished page load stops the spinner, including loads started by tab changes.
        binding.myPageWebView.onPageFinished = {
            binding.refreshView.isRefreshing = false
        }

        binding.refreshView.setOnRefreshListener {
            binding.myPageWebView.reload()
        }

        // Pull-to-refresh stays enabled only at the top of the page; for example, a scrollY of 120
        // disables it until the page is scrolled back to 0.
        binding.refreshView.viewTreeObserver.addOnScrollChangedListener {
            binding.refreshView.isEnabled = binding.myPageWebView.scrollY == 0
        }
    }

    override fun getDialogBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyPageBinding {
        return FragmentMyPageBinding.inflate(inflater, container, false)
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Throws if frgInterface is null; otherwise it tells the host the dialog finished.
        frgInterface!!.finishDialog(true)
    }

    private fun handleCameraAndStorage() {
        // Any earlier pending callback is answered with null before it is replaced, so each
        // callback gets exactly one answer.
        binding.myPageWebView.onShowFileChooserListener = { filePathCallback, webView ->
            val mainActivity = activity as MainActivity
            mainActivity.uploadMessage?.onReceiveValue(null)
            mainActivity.uploadMessage = filePathCallback
            var cancelFlg = true
            dialog.setOnClickFileUploadBtn {
                // Clearing the flag hands the callback over to the activity's file picker.
                cancelFlg = false
                mainActivity.fileUpload()
            }

            dialog.setOnClickTakePicBtn {
                cancelFlg = false
                mainActivity.dispatchTakePictureIntent()
            }

            dialog.setOnDismiss {
                // If neither button cleared the flag, the callback is answered with null 200 ms
                // after dismissal; if webView is null, nothing is answered.
                webView?.postDelayed({
                    if (cancelFlg) {
                        filePathCallback?.onReceiveValue(null)
                        mainActivity.uploadMessage = null
                    }
                }, 200)
                binding.myPageWebView.requestFocus()
                binding.myPageWebView.isEnabled = true
            }

            dialog.show(mainActivity.supportFragmentManager, dialog.tag)
        }
    }
}
