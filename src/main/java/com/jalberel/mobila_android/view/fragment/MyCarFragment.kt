/*
 * Shows a fixed web page in a WebView and links that page to the hosting MainActivity and its view
 * model. initView sets up the header, loads the page and registers callbacks on the WebView and
 * the activity: login and logout, camera permission, tab re-click, pull-to-refresh and the file
 * chooser. A visited URL with a postImageIndex parameter reads an image from the page through
 * JavaScript and opens the photo editor. Edited images come back through EventBus and are written
 * into the page by script. A pending file-chooser callback is kept in MainActivity.uploadMessage
 * while the upload dialog is open.
 */
package com.jalberel.mobila_android.view.fragment

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.FragmentMyCarBinding
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.utils.Constants
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.FragmentTransition
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.SwipeGestureDetector
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.jalberel.mobila_android.view.custom.CustomWebView
import com.jalberel.mobila_android.view.custom.FileUploadDialog
import com.jalberel.mobila_android.view.fragment.photo_editor.FragmentPhotoEditor
import kotlinx.coroutines.launch

class MyCarFragment : BaseFragment<FragmentMyCarBinding>() {
    /**
     * Starts as a no-op, so calls before initView load nothing; initView replaces it with a loader
     * for the WebView.
     */
    var setUrl: ((String) -> Unit) = {}
    /**
     * One dialog is reused for every file-chooser request, and its click and dismiss handlers are
     * reassigned each time, so only the latest request's handlers run.
     */
    val dialog = FileUploadDialog()
    /**
     * Assigned in initView before the touch listener that reads it is installed.
     */
    private lateinit var gestureDetector: GestureDetector

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentMyCarBinding,
        savedInstanceState: Bundle?
    ) {
        (activity as MainActivity).viewModel.getUnReadCount()
        val listener = SwipeGestureDetector(binding.myCarWebView)
        gestureDetector = GestureDetector(requireContext(), listener)

        binding.myCarHeader.handleHeader(CustomCommonHeaderView.MAIN_SUB_TITLE_HEADER);
        binding.myCarHeader.updateSearchFocusEvent(activity)
        binding.myCarHeader.setMainSubHeader(
            getString(R.string.title_header_my_car_en),
            getString(R.string.title_header_my_car)
        )
        setHamburgerMenuHeader(
            binding.myCarHeader,
            binding.myCarWebView,
            R.id.my_car_container
        )
        binding.myCarWebView.loadPage.invoke("https://service.example/mycar/", null)

        // After login, the user is fetched again and the device is registered with the stored UUID
        // and FCM token; a missing value is sent as an empty string.
        binding.myCarWebView.logInListener = {
            (activity as MainActivity).viewModel.getSnsMe()
            (activity as MainActivity).viewModel.postSnsDevice(
                SnsDeviceRequest(
                    PreferenceUtils.prefUUID ?: "",
                    PreferenceUtils.prefFCMToken ?: "",
                    "android"
                )
            )
        }

        binding.myCarWebView.logOutListener = {
            (activity as MainActivity).viewModel.getSnsMe()
        }

        startSearch(binding.myCarHeader)
        binding.myCarWebView.let { myCarWebView ->
            urlHandle(
                myCarWebView, binding.myCarHeader, R.id.my_car_container, isFromSubTitle = true,
                cameraPermissionListener = {
                // The page needs the camera, so ask the activity for the permission
                (activity as MainActivity).let {
                    // When the permission is granted, the activity's permittedListener reloads the
                    // page so it can use the camera.
                    it.checkPermission(
                        Manifest.permission.CAMERA,
                        (activity as MainActivity).CAMERA_PERMISSION_REQUEST_CODE
                    )
                }
            })
        }
        (activity as MainActivity).permittedListener = {
            binding.myCarWebView.reload()
        }

        (activity as MainActivity).myCarClick = {
            binding.myCarWebView.loadPage.invoke("https://service.example/mycar/", null)
            binding.myCarHeader.setMainSubHeader(
                getString(R.string.title_header_my_car_en),
                getString(R.string.title_header_my_car)
            )
        }

        binding.myCarWebView.permissionCamera = { CustomWebView.grantCameraToMyCarService(it) }

        // The detector's Boolean is returned as the consumed flag; when it is true, the WebView's
        // own touch handling is skipped for that event.
        binding.myCarWebView.setOnTouchListener { view, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
        }

        // A "postImageIndex" query parameter means the page wants an image edited
        binding.myCarWebView.doUpdateVisitedHistory = { url, _ ->
            val uri = url?.let { Uri.parse(it) }
            val paramValue = uri?.getQueryParameter("postImageIndex")
            paramValue?.let {
                // getQueryParameter returns null only when the parameter is absent, so any present
                // value, even an empty one, opens the editor.
                screenToPhotoEditorFragment()
            }
        }

        // Replaces the no-op from the field declaration, so setUrl loads through the same WebView.
        setUrl = { url -> binding.myCarWebView.loadPage(url, null) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view's lifecycleScope and stops when this view is
            // destroyed.
            EventBus.events.collect { event ->
                when (event) {
                    is CoroutineEvent.SetPostImage -> {

                        // Runs one second later whatever the script below returns.
                        binding.myCarWebView.postDelayed({
                            binding.myCarWebView.resetLoadingUrl.invoke()
                        }, 1000)

                        // The page's postImage receives the data. When the script has finished,
                        // the same data is also set directly on the thumbnail image.
                        binding.myCarWebView.evaluateJavascript(
                            "window.postImage('0', `%s`)".format(
                                event.imageData
                            )
                        ) {
                            setImageToWebView(event.imageData)
                        }
                    }

                    is CoroutineEvent.RemoveQueryParameter -> {
                        binding.myCarWebView.postDelayed({
                            binding.myCarWebView.resetLoadingUrl.invoke()
                        }, 1000)
                        // The script's result is ignored; only the delayed reset above follows.
                        binding.myCarWebView.evaluateJavascript("window.removeQueryParameter()") {

                        }
                    }

                    is CoroutineEvent.Logout -> {
                        (activity as MainActivity).changeFragment(Constants.FRAGMENT_INDEX_HOME, false)
                    }

                    is CoroutineEvent.AfterABRegistration -> {
                        // After registration the page reloads to show the new state.
                        binding.myCarWebView.reload()
                    }

                    else -> {}
                }


            }
        }

        refreshListener()
        handleCameraAndStorage()
    }

    private fun screenToPhotoEditorFragment() {
        binding.myCarWebView.evaluateJavascript(
            "window.getImage(\"0\")"
        ) {
            // evaluateJavascript returns the result as JSON text, and a null or undefined result
            // arrives as the string "null". Both that and an empty result stop the transition. A
            // string result is passed on as raw JSON text, with its quotes.
            if (!it.isNullOrEmpty() && it != "null") {
                FragmentTransition.transitFragment(
                    FragmentPhotoEditor(),
                    R.id.main_container,
                    Bundle().apply {
                        // The editor receives the image under this literal key.
                        putString("ARGS_IMAGE_BASE_64_KEY", it)
                    },
                    activity
                )
            }
        }
    }

    internal fun setImageToWebView(imageDate: String?) {
        // Only the first matching img gets the new src; when no element matches, the script does
        // nothing.
        val script = "var imageElement = document.querySelector('.p-photo_thumb_inner img');if (imageElement) {    imageElement.setAttribute('src', '%s');}".format(imageDate)
        binding.myCarWebView.evaluateJavascript(
            script
        ) {

        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyCarBinding {
        // Not attached here; the fragment machinery adds the view to the container.
        return FragmentMyCarBinding.inflate(inflater, container, false)
    }

    private fun refreshListener() {
        // Stops the refresh spinner each time a page finishes loading, whether the load came from
        // a pull or from other navigation.
        binding.myCarWebView.onPageFinished = {
            binding.refreshView.isRefreshing = false
        }
        binding.refreshView.setOnRefreshListener {
            binding.myCarWebView.reload()
        }

        // Pull-to-refresh works only while the WebView is scrolled to the top, so pulling down
        // mid-page scrolls instead. The WebView's own listener goes with its view.
        binding.myCarWebView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.refreshView.isEnabled =
                scrollY == 0
        }
    }

    private fun handleCameraAndStorage() {
        binding.myCarWebView.onShowFileChooserListener = { filePathCallback, webView ->
            (activity as MainActivity).let { mainActivity ->
                mainActivity.uploadMessage?.onReceiveValue(null)
                // Any earlier pending callback is answered with null before the new one is stored,
                // so the page is not left waiting on an abandoned chooser.
                mainActivity.uploadMessage = filePathCallback

                // Stays true unless a button is tapped; the dismiss handler reads it. Choosing an
                // option leaves the callback in uploadMessage for the activity to answer.
                var cancelFlg = true
                dialog.setOnClickFileUploadBtn {
                    cancelFlg = false
                    mainActivity.fileUpload()
                }

                dialog.setOnClickTakePicBtn {
                    cancelFlg = false
                    mainActivity.dispatchTakePictureIntent()
                }

                dialog.setOnDismiss {
                    // Runs 200 ms after dismiss. If webView is null, nothing is posted,
                    // and the callback is not answered here.
                    webView?.postDelayed({
                        // Closing the dialog without choosing leaves cancelFlg true, so 200 ms
                        // later the page gets null and the stored callback is cleared. Tapping
                        // "take picture" sets it false, and nothing is answered here.
                        if (cancelFlg) {
                            filePathCallback?.onReceiveValue(null)
                            mainActivity.uploadMessage = null
                        }
                    }, 200)
                    // Gives focus and touch back to the WebView after the dialog closes, without
                    // waiting for the delayed check.
                    binding.myCarWebView.requestFocus()
                    binding.myCarWebView.isEnabled = true
                }
                // Shown on the activity's fragment manager; the chooser's outcome is decided only
                // by the handlers set above.
                dialog.show(mainActivity.supportFragmentManager, dialog.tag)
            }

        }

    }

}
