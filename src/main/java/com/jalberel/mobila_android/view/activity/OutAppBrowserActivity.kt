/*
 * Shows a web page inside the app with a header bar, an optional footer bar and pull-to-refresh,
 * all configured from intent extras. initView reads the extras and builds the URL to load. It
 * wires the web view's page-finished, history and file-chooser callbacks to update the header, the
 * footer and the upload dialog. It then requests master data and calls initListener and
 * refreshListener in turn. initListener rebuilds the URL from the extras on its own, so the share,
 * open and copy actions use the intent URL rather than the {uuid}-substituted one. onResume skips
 * the force-update check once after the activity opens.
 */
package com.jalberel.mobila_android.view.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.GestureDetector
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import com.jalberel.mobila_android.AndroidApplication
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.api.observe
import com.jalberel.mobila_android.databinding.ActivityOutAppBrowserBinding
import com.jalberel.mobila_android.models.PathType
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.SwipeGestureDetector
import com.jalberel.mobila_android.utils.UrlHandle
import com.jalberel.mobila_android.utils.overridePendingTransitionSlideDown
import com.jalberel.mobila_android.view.custom.BrowserFooterMenuDialog
import com.jalberel.mobila_android.view.custom.CustomBrowserBottomView
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.jalberel.mobila_android.view.custom.CustomWebView
import com.jalberel.mobila_android.view.custom.FileUploadDialog
import com.jalberel.mobila_android.viewModel.BaseViewModel

class OutAppBrowserActivity: BaseDataBindingActivity<ActivityOutAppBrowserBinding, BaseViewModel>() {

    /**
     * Intent extra keys that callers set and that initView and initListener read back.
     */
    companion object {
        // URL
        const val URL = "URL"

        // TITLE
        const val TITLE = "TITLE"

        // HEADER_TYPE
        const val HEADER_TYPE = "HEADER_TYPE"

        // FOOTER_TYPE
        const val FOOTER_TYPE = "FOOTER_TYPE"

        // IS_PDF
        const val IS_PDF = "IS_PDF"

        // IMAGE_URL
        const val IMAGE_URL = "IMAGE_URL"

        // IS_SNS_FROM_MENU
        const val IS_SNS_FROM_MENU = "IS_SNS_FROM_MENU"

        // IS_CLOSE
        const val IS_CLOSE = "IS_CLOSE"
    }
    /**
     * Assigned in initView before the touch listener that uses it is installed.
     */
    private lateinit var gestureDetector: GestureDetector
    /**
     * One footer-menu dialog per activity; initListener attaches its open and copy actions once.
     */
    private val dialog = BrowserFooterMenuDialog()
    /**
     * Reused for every file-chooser request; its callbacks are replaced each time the page asks
     * for a file.
     */
    private val dialogPicture = FileUploadDialog()
    private val viewModelLazy by viewModels<BaseViewModel>()

    /**
     * Set from the first loaded page's title only when no TITLE extra was given; the share action
     * falls back to it.
     */
    var webPageTitle = ""

    /**
     * Returns the activity-scoped instance that the viewModels delegate creates on first access.
     */
    override val viewModel get() = viewModelLazy

    override fun execAppLinks(lastPath: String) {
        // do nothing
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_out_app_browser
    }

    override fun initView() {
        // Makes the next onResume clear this flag instead of calling checkForceUpdate.
        isOpenPlayStore = true
        val isPdf = intent.extras?.getBoolean(IS_PDF) ?: false
        // For PDFs the Google Docs viewer loads the document named in its url parameter, so the
        // URL is percent-encoded into it.
        val url = if (isPdf) {
            "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(intent.extras?.getString(URL) ?: "")
        } else {
            intent.extras?.getString(URL) ?: ""
        }
        var title = intent.extras?.getString(TITLE) ?: ""
        // Bundle.getInt returns 0 for a missing key, so this fallback applies only when the intent
        // has no extras at all; the same holds for the footer type.
        val headerType = intent.extras?.getInt(HEADER_TYPE) ?: CustomCommonHeaderView.BROWSER_HEADER
        val footerType = intent.extras?.getInt(FOOTER_TYPE) ?: CustomBrowserBottomView.APP_BROWSER
        val imageUrl = intent.extras?.getString(IMAGE_URL) ?: ""
        val isSnsFromMenu = intent.extras?.getBoolean(IS_SNS_FROM_MENU) ?: false
        val isClose = intent.extras?.getBoolean(IS_CLOSE) ?: false

        // For SNS menu links, every "{uuid}" is replaced by the stored user id, or by "" when none
        // is stored, e.g. ".../{uuid}/edit" becomes ".../abc/edit" or ".../edit" with an extra
        // slash.
        var originalUrl = url
        if (isSnsFromMenu) {
            val snsMe = PreferenceUtils.prefSnsMe
            val userId = snsMe?.me?.user_unique_id
            if (originalUrl.contains("{uuid}")) {
                originalUrl = originalUrl.replace("{uuid}", userId ?: "")
            }
        }
        // Camera permission is requested up front when the page opened is the add-car path.
        val urlPath = originalUrl.toUri().path
        if (urlPath == PathType.MY_CAR_ADD.type) {
            checkPermission(Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE)
        }

        gestureDetector =
            GestureDetector(applicationContext, SwipeGestureDetector(binding.outAppBrowserWebview))

        // The SNS post header hides the footer; every other header type shows it.
        if (headerType == CustomCommonHeaderView.SNS_POST_HEADER) {
            binding.outAppBrowserFooter.visibility = View.GONE
        }else {
            binding.outAppBrowserFooter.visibility = View.VISIBLE
        }

        binding.header.handleHeader(headerType)
        binding.outAppBrowserWebview.setActivity(this)
        binding.outAppBrowserWebview.setLayerType(View.LAYER_TYPE_NONE, null)
        binding.outAppBrowserWebview.loadPage(originalUrl, null)
        // The title is captured only from the first finished page when none was passed, so later
        // navigation keeps it. Each finish also stops the refresh spinner and syncs the
        // back/forward buttons. An image URL that is empty or the literal "null" falls back to the
        // text title, as does a destroyed activity.
        binding.outAppBrowserWebview.onPageFinished = { pageTitle ->
            if (title.isEmpty()) {
                title = pageTitle
                webPageTitle = pageTitle
            }
            binding.refreshView.isRefreshing = false
            binding.outAppBrowserFooter.canBack(binding.outAppBrowserWebview.canGoBack())
            binding.outAppBrowserFooter.canNext(binding.outAppBrowserWebview.canGoForward())
            binding.header.setBrowserHeaderTitle(title, originalUrl)
            if (imageUrl.isNotEmpty() && imageUrl != "null" && !isDestroyed) {
                binding.header.setAppHeaderTitle(imageUrl)
            }
            else {
                binding.header.setAppHeaderTextTitle(title)
            }
        }

        // Keeps back/forward enabled states in step with history changes that happen between page
        // finishes.
        binding.outAppBrowserWebview.doUpdateVisitedHistory = { _, _ ->
            binding.outAppBrowserFooter.canBack(binding.outAppBrowserWebview.canGoBack())
            binding.outAppBrowserFooter.canNext(binding.outAppBrowserWebview.canGoForward())
        }

        binding.outAppBrowserFooter.handleFooter(footerType)

        // Returning the detector's result consumes the touch when the swipe detector handles it.
        binding.outAppBrowserWebview.setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
        }

        // The trailing lambda asks for camera permission whenever urlHandle invokes it.
        urlHandle(binding.outAppBrowserWebview, binding.header, R.id.out_app_browser_container, isClose) {
            checkPermission(Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE)
        }

        // The same camera rule as MyCarFragment's, since the add-car page may open here too.
        binding.outAppBrowserWebview.permissionCamera = { CustomWebView.grantCameraToMyCarService(it) }

        // A pending callback is answered with null before the new one is stored, so no earlier
        // request is left unanswered.
        binding.outAppBrowserWebview.onShowFileChooserListener = { filePathCallback, webView ->
            uploadMessage?.onReceiveValue(null)
            uploadMessage = filePathCallback
            var cancelFlg = true

            dialogPicture.setOnClickFileUploadBtn {
                // Clearing cancelFlg marks that the dialog closed through a choice rather than a
                // cancel.
                cancelFlg = false
                fileUpload()
            }

            dialogPicture.setOnClickTakePicBtn {
                cancelFlg = false
                dispatchTakePictureIntent()
            }

            dialogPicture.setOnDismiss{
                // If no button was chosen, after 200 ms the callback gets null and uploadMessage
                // is cleared, so the page can open the chooser again.
                webView?.postDelayed({
                    if (cancelFlg) {
                        filePathCallback?.onReceiveValue(null)
                        uploadMessage = null
                    }
                }, 200)

                // Focus and input are returned to the web view whether or not a file was chosen.
                binding.outAppBrowserWebview.requestFocus()
                binding.outAppBrowserWebview.isEnabled = true
            }
            dialogPicture.show(supportFragmentManager, dialog.tag)
        }

        // Get data api
        getData()

        // Handle listener btn
        initListener()
        refreshListener()

    }
    /**
     * Saves the details of the master entry whose slug is "app_external_browser_list"; first()
     * throws if the response has no such entry.
     */
    private fun getData() {
        val viewModel = this.viewModel
        viewModel.getMasterData()
        observe(viewModel.master) {
            viewModel.saveMasterData(
                it.data.first { data -> data.master_header_slug == "app_external_browser_list" }.details
            )
        }
    }

    /**
     * Recomputes title and url from the extras; these values are captured by the click handlers
     * below.
     */
    private fun initListener() {

        val isPdf = intent.extras?.getBoolean(IS_PDF) ?: false
        val title = intent.extras?.getString(TITLE) ?: ""
        val url = if (isPdf) {
            "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(intent.extras?.getString(URL) ?: "")
        } else {
            intent.extras?.getString(URL) ?: ""
        }

        binding.header.xBtnClick = {
            finish()
            overridePendingTransitionSlideDown()
        }

        binding.header.reloadBtnClick = {
            binding.outAppBrowserWebview.reload()
        }

        // webPageTitle is read at click time, so the subject uses the loaded page's title when no
        // TITLE extra was given.
        binding.header.shareBtnClick = {
            val shareIntent = ShareCompat.IntentBuilder.from(this)
                .setSubject(title.ifEmpty { webPageTitle })
                .setText(url)
                .setType("text/plain")
            shareIntent.createChooserIntent()
            shareIntent.startChooser()
        }

        binding.outAppBrowserFooter.onBrowserMenuClick = {
            dialog.show(supportFragmentManager, dialog.tag)
        }

        binding.outAppBrowserFooter.onBrowserLeftBtnClick = {
            binding.outAppBrowserWebview.goBack()
        }

        binding.outAppBrowserFooter.onBrowserRightBtnClick = {
            binding.outAppBrowserWebview.goForward()
        }

        dialog.onClickOpenBtn = {
            UrlHandle.openUrl(url, this)
        }

        dialog.onClickCopyBtn = {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("mobila copied", url)
            clipboardManager.setPrimaryClip(clip)
        }
    }

    /**
     * Pull-to-refresh reloads the page; onPageFinished stops the spinner.
     */
    private fun refreshListener() {
        binding.refreshView.setOnRefreshListener {
            binding.outAppBrowserWebview.reload()
        }

        // Refresh is enabled only while the web view is scrolled to the top, so pulling down
        // inside a scrolled page scrolls it instead of reloading.
        binding.refreshView.viewTreeObserver.addOnScrollChangedListener {
            binding.refreshView.isEnabled = binding.outAppBrowserWebview.scrollY == 0
        }
    }

    override fun onPause() {
        super.onPause()
        // Sets the app-wide flag on every pause of this screen.
        AndroidApplication.isUnShownForceUpDate = true
    }

    /**
     * On the first resume, or while isForce is set, the check is skipped and isOpenPlayStore is
     * cleared; every later resume with isForce false runs checkForceUpdate.
     */
    override fun onResume() {
        super.onResume()

        // --- アップデートアラート
        if (isOpenPlayStore || isForce) {
            isOpenPlayStore = false
        } else {
            checkForceUpdate()
        }
    }
}
