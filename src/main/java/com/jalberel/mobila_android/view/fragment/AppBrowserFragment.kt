/*
 * Shows a web page inside the app, with a header, a footer of back, forward and menu buttons, and
 * pull-to-refresh, all set up from the fragment's arguments. initView reads the arguments and
 * wires the CustomWebView callbacks: login and logout, the logo probe, page-finished and history
 * updates, and the file chooser. It then calls initListener for the header, footer and menu
 * buttons, and refreshListener for the refresh gesture. Some state is shared between these steps:
 * webPageTitle is filled when a page finishes and read when the page is shared, and the hideTitle
 * and imageUrl locals are changed later by the logo probe.
 */
package com.jalberel.mobila_android.view.fragment

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.databinding.FragmentAppBrowserBinding
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.SwipeGestureDetector
import com.jalberel.mobila_android.utils.UrlHandle
import com.jalberel.mobila_android.view.activity.BaseDataBindingActivity
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.activity.OutAppBrowserActivity
import com.jalberel.mobila_android.view.custom.BrowserFooterMenuDialog
import com.jalberel.mobila_android.view.custom.CustomBrowserBottomView
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.jalberel.mobila_android.view.custom.CustomWebView
import com.jalberel.mobila_android.view.custom.FileUploadDialog
import kotlinx.coroutines.launch
import org.json.JSONTokener

class AppBrowserFragment : BaseFragment<FragmentAppBrowserBinding>() {
    private lateinit var gestureDetector: GestureDetector
    /**
     * One menu dialog is kept for the fragment's life. Its tag is also passed when the upload
     * dialog is shown.
     */
    private val dialog = BrowserFooterMenuDialog()
    /**
     * Holds the page's HTML title only when no TITLE argument was given and the title is not
     * hidden. The share button uses it as a fallback subject.
     */
    var webPageTitle: String = ""
    /**
     * A single upload dialog is reused. Its three handlers are replaced on every file-chooser
     * request, so they always close over the latest callback and flag.
     */
    private val dialogPicture = FileUploadDialog()

    /**
     * Keys for the arguments bundle. The out-app-activity flag is read under a literal key that is
     * not listed here.
     */
    companion object {
        const val URL = "URL"
        const val TITLE = "TITLE"
        const val HIDE_TITLE = "HIDE_TITLE"
        const val IMAGE_URL = "IMAGE_URL"
        const val IS_MAP = "IS_MAP"
        const val IS_FROM_SNS_POST = "IS_FROM_SNS_POST"
        const val FOOTER_TYPE = "FOOTER_TYPE"
        const val HEADER_TYPE = "HEADER_TYPE"
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentAppBrowserBinding.inflate(inflater, container, false)

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentAppBrowserBinding,
        savedInstanceState: Bundle?,
    ) {
        val url = arguments?.getString(URL) ?: ""
        // Bundle.getInt gives 0 for a missing key, so the fallback type after the elvis applies
        // only when there are no arguments at all. The same holds for the getBoolean reads, which
        // give false.
        val headerType = arguments?.getInt(HEADER_TYPE) ?: CustomCommonHeaderView.BROWSER_HEADER
        val footerType = arguments?.getInt(FOOTER_TYPE) ?: CustomBrowserBottomView.APP_BROWSER
        val title = arguments?.getString(TITLE) ?: ""
        var hideTitle = arguments?.getBoolean(HIDE_TITLE) ?: false
        var imageUrl = arguments?.getString(IMAGE_URL) ?: ""
        val isOutAppBrowserActivity = arguments?.getBoolean("IS_OUT_APP_BROWSER_ACTIVITY") ?: false
        val isMap = arguments?.getBoolean(IS_MAP) ?: false
        val isFromSnsPost = arguments?.getBoolean(IS_FROM_SNS_POST) ?: false
        // Swipe detection wraps the web view itself. Touches reach it through the listener set
        // further down.
        gestureDetector = GestureDetector(requireContext(), SwipeGestureDetector(binding.appBrowserWebview))

        binding.header.handleHeader(headerType)
        binding.appBrowserWebview.loadPage.invoke(url, null)
        // On login the device is registered from the stored UUID and FCM token, with empty strings
        // when either is null, and the SNS profile is fetched again. The host activity must be a
        // BaseDataBindingActivity, or the cast throws.
        binding.appBrowserWebview.logInListener = {
            val request =
                SnsDeviceRequest(
                    PreferenceUtils.prefUUID ?: "",
                    PreferenceUtils.prefFCMToken ?: "",
                    "android",
                )
            (activity as BaseDataBindingActivity<*, *>).viewModel.getSnsMe()
            (activity as BaseDataBindingActivity<*, *>).viewModel.postSnsDevice(request)
        }
        // The token is cleared before the Logout event is posted, so it is already empty when the
        // event goes out.
        binding.appBrowserWebview.logOutListener = {
            (activity as BaseDataBindingActivity<*, *>).viewModel.getSnsMe()
            lifecycleScope.launch {
                PreferenceUtils.prefToken = ""
                EventBus.post(CoroutineEvent.Logout())
            }
        }
        // The probe runs only while hideTitle is true. view.post moves the JavaScript call onto
        // the view's UI thread, where evaluateJavascript has to run.
        binding.appBrowserWebview.shouldInterceptRequest = { view ->
            if (hideTitle && view != null) {
                view.post {
                    // evaluateJavascript returns its result JSON-encoded, so it is decoded first; a
                    // missing getAllianceLogo ("null") or a result that is no string gives null.
                    // Once a new logo is shown, hideTitle becomes false and later requests stop
                    // probing.
                    view.evaluateJavascript("window.getAllianceLogo?.()") { element ->
                        val logo = element?.let { JSONTokener(it).nextValue() as? String }
                        // For example, a probe result of "a.png" while imageUrl is "" swaps the
                        // header to that image once. A repeat of the same value changes nothing.
                        if (logo != null && logo != imageUrl) {
                            imageUrl = logo
                            binding.header.setAppHeaderTitle(imageUrl)
                            hideTitle = false
                        }
                    }
                }
            }
        }
        // The title argument wins over the HTML title. Back stays enabled when the post came from
        // SNS even with no history: for isFromSnsPost true and canGoBack false, the footer gets
        // true, and the left button then pops the fragment instead.
        binding.appBrowserWebview.onPageFinished = { htmlTitle ->
            if (title.isEmpty() && !hideTitle) {
                webPageTitle = htmlTitle
            }
            binding.refreshView.isRefreshing = false
            binding.appBrowserFooter.canBack(
                if (isFromSnsPost &&
                    !binding.appBrowserWebview.canGoBack()
                ) {
                    true
                } else {
                    binding.appBrowserWebview.canGoBack()
                },
            )
            binding.appBrowserFooter.canNext(binding.appBrowserWebview.canGoForward())
            binding.header.setBrowserHeaderTitle(title, url)
        }
        // This is the header's first state, set before any page reports back. A literal "null"
        // string counts the same as an empty one and falls back to the text title.
        if (imageUrl.isNotEmpty() && imageUrl != "null") {
            binding.header.setAppHeaderTitle(imageUrl)
        } else {
            binding.header.setAppHeaderTextTitle(title)
        }

        // Applies the same back and forward rule as onPageFinished, so the buttons follow history
        // changes as well as finished loads.
        binding.appBrowserWebview.doUpdateVisitedHistory = { _, _ ->
            binding.appBrowserFooter.canBack(
                if (isFromSnsPost &&
                    !binding.appBrowserWebview.canGoBack()
                ) {
                    true
                } else {
                    binding.appBrowserWebview.canGoBack()
                },
            )
            binding.appBrowserFooter.canNext(binding.appBrowserWebview.canGoForward())
        }

        binding.appBrowserFooter.handleFooter(footerType)
        // Enables back before any page has loaded, so an SNS-post page can be left from its first
        // screen.
        if (isFromSnsPost) {
            binding.appBrowserFooter.canBack(true)
        }
        // When the gesture detector returns true, the event counts as consumed and the web view's
        // own onTouchEvent is skipped for it.
        binding.appBrowserWebview.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // Map pages skip the logo handling. The callback asks whichever host activity this is for
        // camera permission, using the base activity's request code.
        if (!isMap) {
            handleAllianceLogo(binding.appBrowserWebview, binding.header, headerType == CustomCommonHeaderView.BROWSER_HEADER) {
                (
                    if (isOutAppBrowserActivity) activity as OutAppBrowserActivity else activity as MainActivity
                ).checkPermission(
                    Manifest.permission.CAMERA,
                    (activity as BaseDataBindingActivity<*, *>).CAMERA_PERMISSION_REQUEST_CODE,
                )
            }
        }

        // The same camera rule as MyCarFragment's, since the add-car page may open here too.
        binding.appBrowserWebview.permissionCamera = { CustomWebView.grantCameraToMyCarService(it) }

        // Any callback still pending from an earlier request is answered with null before the new
        // one is stored, so it is not left waiting. cancelFlg starts true and stays true only if
        // neither button was pressed.
        binding.appBrowserWebview.onShowFileChooserListener = { filePathCallback, webView ->
            val activity = activity as BaseDataBindingActivity<*, *>
            activity.uploadMessage?.onReceiveValue(null)
            activity.uploadMessage = filePathCallback

            var cancelFlg = true

            dialogPicture.setOnClickFileUploadBtn {
                // Clearing the flag here makes the delayed dismiss check leave the stored callback
                // alone for the picker flow.
                cancelFlg = false
                activity.fileUpload()
            }

            dialogPicture.setOnClickTakePicBtn {
                cancelFlg = false
                activity.dispatchTakePictureIntent()
            }

            dialogPicture.setOnDismiss {
                // Cancel the pending file request if the dialog closed without a choice
                webView?.postDelayed({
                    // Example: the user closes the dialog without a choice, so cancelFlg is still
                    // true. After 200 ms the chooser gets null and the activity's slot is emptied.
                    if (cancelFlg) {
                        filePathCallback?.onReceiveValue(null)
                        activity.uploadMessage = null
                    }
                }, 200)

                // Focus and input are handed back to the web view whether or not a choice was
                // made.
                binding.appBrowserWebview.requestFocus()
                binding.appBrowserWebview.isEnabled = true
            }

            dialogPicture.show(activity.supportFragmentManager, dialog.tag)
        }
        // The listener setup reads the arguments again on its own, so it does not depend on the
        // locals above.
        initListener()
        refreshListener()
    }

    private fun initListener() {
        val url = arguments?.getString(URL) ?: ""
        val title = arguments?.getString(TITLE) ?: ""
        val isOutAppBrowserActivity = arguments?.getBoolean("IS_OUT_APP_BROWSER_ACTIVITY") ?: false
        val isFromSnsPost = arguments?.getBoolean(IS_FROM_SNS_POST) ?: false

        binding.header.apply {
            // From an SNS post, close pops every entry down to and including the first one. With
            // three entries, all three are removed. Otherwise only the top entry is popped.
            xBtnClick = {
                val activity =
                    if (isOutAppBrowserActivity) {
                        activity as OutAppBrowserActivity
                    } else {
                        activity as MainActivity
                    }
                if (isFromSnsPost) {
                    if (activity.supportFragmentManager.backStackEntryCount > 0) {
                        val entry = activity.supportFragmentManager.getBackStackEntryAt(0) // 最初のエントリーを取得
                        activity.supportFragmentManager.popBackStack(
                            entry.id,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE,
                        )
                    }
                } else {
                    this@AppBrowserFragment.activity?.supportFragmentManager?.popBackStack()
                }
            }
            reloadBtnClick = { binding.appBrowserWebview.reload() }
            // The shared text is always the URL argument, not the page now showing. The subject is
            // the title argument, or the captured HTML title when that is empty.
            shareBtnClick = {
                val activity =
                    if (isOutAppBrowserActivity) {
                        activity as OutAppBrowserActivity
                    } else {
                        activity as MainActivity
                    }
                val intent =
                    ShareCompat.IntentBuilder.from(activity).apply {
                        setSubject(title.ifEmpty { webPageTitle })
                        setText(url)
                        setType("text/plain")
                    }
                intent.createChooserIntent()
                intent.startChooser()
            }
        }

        binding.appBrowserFooter.apply {
            onBrowserMenuClick = { dialog.show(childFragmentManager, dialog.tag) }
            // This mirrors the forced canBack(true): with no history on an SNS post, back leaves
            // the fragment through the parent manager. After moving, the web view's url, or ""
            // when null, is passed to updateCurrentUrl.
            onBrowserLeftBtnClick = {
                if (isFromSnsPost && !binding.appBrowserWebview.canGoBack()) {
                    parentFragmentManager.popBackStack()
                } else {
                    binding.appBrowserWebview.goBack()
                }
                binding.appBrowserWebview.updateCurrentUrl(binding.appBrowserWebview.url ?: "")
            }
            onBrowserRightBtnClick = {
                binding.appBrowserWebview.goForward()
                binding.appBrowserWebview.updateCurrentUrl(binding.appBrowserWebview.url ?: "")
            }
        }

        // Both menu actions use the URL argument, not the current page's URL.
        dialog.apply {
            onClickOpenBtn = {
                UrlHandle.openUrl(url, this@AppBrowserFragment.activity)
            }
            onClickCopyBtn = {
                val clipboard = this@AppBrowserFragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("mobila copied", url)
                clipboard.setPrimaryClip(clip)
            }
        }
    }

    private fun refreshListener() {
        binding.apply {
            // A pull reloads the page. The spinner is switched off again in onPageFinished.
            refreshView.setOnRefreshListener { appBrowserWebview.reload() }
            // The page's own listener goes with its view, where one on the window's observer
            // would outlive it.
            appBrowserWebview.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                refreshView.isEnabled = scrollY == 0
            }
        }
    }
}
