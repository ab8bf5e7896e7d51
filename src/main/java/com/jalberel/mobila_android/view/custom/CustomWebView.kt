/*
 * Extends WebView to load the app's pages, send tapped links to social apps, to in-view loads or
 * to a map handler, and watch each resource request to report URL changes and copy a login token
 * from page localStorage into preferences. The host wires it through the function-typed
 * properties: setActivity stores the activity and installs the chrome client, and loadPage
 * performs the first load and sets currentUrl. currentUrl is the page the host opened, and
 * loadingUrl is the last URL reported or loaded, and together they decide whether a page change is
 * new. Touch handling lets the parent take horizontal drags while the page keeps vertical ones.
 */
package com.jalberel.mobila_android.view.custom

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.webkit.HttpAuthHandler
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.jalberel.mobila_android.BuildConfig
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.ViewCutomWebViewBinding
import com.jalberel.mobila_android.models.MasterDataDetails
import com.jalberel.mobila_android.models.PathType
import com.jalberel.mobila_android.models.SocialType
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.UrlHandle
import com.jalberel.mobila_android.view.activity.BaseDataBindingActivity
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.activity.OutAppBrowserActivity
import com.gigya.android.sdk.Gigya
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.math.abs

class CustomWebView(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    /**
     * Inflated with attachToRoot false and then added as a child in init.
     */
    private val binding = ViewCutomWebViewBinding.inflate(LayoutInflater.from(context),this,false)

    /**
     * Changed only by loadPage and updateCurrentUrl; reloadUrl loads it, shouldInterceptRequest
     * compares against it, and basic auth answers only for its host.
     */
    var currentUrl = ""
        private set
    /**
     * Last URL reported through setUrl or loaded by this class; a page URL equal to it is not
     * reported again.
     */
    private var loadingUrl = ""
    /**
     * Touch-down coordinates, read on each move to compare horizontal and vertical travel.
     */
    private var startX = 0f
    private var startY = 0f

    /**
     * Callbacks default to no-ops and are replaced by the host; this class calls them but never
     * checks what they do.
     */
    var setUrl: (url: String) -> Unit = {}
    var doUpdateVisitedHistory: (url: String, title: String?) -> Unit = { _, _ -> }
    var onPageFinished: (title: String) -> Unit = {}
    var shouldInterceptRequest: (view: WebView?) -> Unit = {}
    var setShouldUrlOnMap: (url: String) -> Unit = {}
    var handleBlank:(url:String) -> Unit = {}
    /**
     * init replaces this default with a setter that stores the activity and installs the chrome
     * client, so file chooser, permission and new-window callbacks only work after it runs.
     */
    var setActivity:(activity: BaseDataBindingActivity<*, *>) -> Unit = {}
    /**
     * Null until setActivity runs, and while it is null id.vendor.example links skip UrlHandle and
     * launchOsBrowser finds no match.
     */
    var recieveActivity: BaseDataBindingActivity<*, *>? = null
    var onShowFileChooserListener: (valueCallback: ValueCallback<Array<Uri>>, webView: WebView) -> Unit = {valueCallback, view -> }
    var permissionCamera: (request: PermissionRequest) -> Unit = {}

    var logInListener:() -> Unit = {}
    var logOutListener:() -> Unit = {}
    val dialog = FileUploadDialog()
    /**
     * When true, links that no social app takes are consumed and given to setShouldUrlOnMap
     * instead of loading here.
     */
    var isMap: Boolean = false

    var loadPage: (
        url: String,
        savedInstanceState: Bundle?
    ) -> Unit = { _, _ -> }

    var reloadUrl: () -> Unit = {}

    var updateCurrentUrl: (url: String) -> Unit = {}

    var resetLoadingUrl: () -> Unit = {}

    var pdfUrl: (url: String) -> Unit = {}

    init {
        addView(binding.root)

        settings.apply {
            // Append the app's own user agent suffix
            userAgentString += " ${context.resources.getString(R.string.user_agent)}"
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            allowContentAccess = true
            domStorageEnabled = true
            setGeolocationEnabled(true)
            allowFileAccess = true
            // File access stays on, but file URLs may not read other files or other origins.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            textSize = WebSettings.TextSize.NORMAL
            textZoom = 100
            cacheMode = -1
            setSupportMultipleWindows(true)
        }

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Passes an empty title when the view or its title is null.
                onPageFinished(view?.title ?: "")
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                // Handle PDF links
                if (url?.endsWith(".pdf") == true) {
                    // The loaded PDF URL is wrapped in a viewer URL, and pdfUrl gets the raw
                    // address; for example a resource ending ".pdf" sets loadingUrl to the viewer
                    // form with that address in its url parameter.
                    loadingUrl = "https://docs.google.com/gview?embedded=true&url=$url"
                    pdfUrl(url)
                }
            }

            // Returning true stops this view from loading the link and false lets it load;
            // launchOsBrowser always returns false, so outside map mode any non-social link loads
            // here, and in map mode it falls through to urlHandleInMap, which returns true.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return if (request?.url?.host.toString().endsWith("id.vendor.example")) {
                    recieveActivity?.let {
                        UrlHandle.urlHandleTransition(request?.url.toString(), it, this@CustomWebView, CustomCommonHeaderView(context))
                    }
                    // After UrlHandle runs, the default result lets the view still load the link.
                    super.shouldOverrideUrlLoading(view, request)
                } else {
                    if (isMap) {
                        launchSNSApp(request?.url.toString()) ||
                                launchOsBrowser(request?.url.toString()) ||
                                urlHandleInMap(request?.url.toString())
                    } else {
                        launchSNSApp(request?.url.toString()) ||
                                launchOsBrowser(request?.url.toString())
                    }
                }
            }

            // Called off the UI thread for every resource, so the work is posted to the UI thread
            // where view.url and evaluateJavascript are read; the request itself is passed on to
            // the default handling.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                view?.post {
                    shouldInterceptRequest(view)

                    // Acts once per new page: if currentUrl is A and the page moves to B, the
                    // first post sets loadingUrl to B and calls setUrl(B), and later resources of
                    // B see loadingUrl equal to B and do nothing.
                    if (currentUrl != view.url && loadingUrl != view.url) {
                        loadingUrl = view.url.toString()
                        setUrl(loadingUrl)
                        if (loadingUrl.startsWith("https://portal.example")) {
                            // The script result arrives JSON-encoded, so a stored token comes back
                            // wrapped in quotes and a missing key as the text null; the quotes are
                            // stripped before comparing.
                            evaluateJavascript("localStorage.getItem(\"KJDS.token\")") {
                                if (it != "null") {
                                    // Set pref token and call login action
                                    if (PreferenceUtils.prefToken != it.replace("\"", "") ) {
                                        PreferenceUtils.prefToken = it.replace("\"", "")
                                        logInListener()
                                    }
                                    FirebaseMessaging.getInstance().subscribeToTopic("login-user")
                                        .addOnCompleteListener { task ->
                                            var msg = "Subscribed to login-user"
                                            if (!task.isSuccessful) {
                                                msg = "Subscription to login-user failed"
                                            }
                                            Log.d("uri.host", msg)
                                        }
                                } else {
                                    // No token in the page: with no stored token the Gigya session
                                    // is logged out, and with a stored token the logout page is
                                    // loaded, but only when the page path is HOME.
                                    if (PreferenceUtils.prefToken == "") {
                                        Gigya.getInstance().logout()
                                    }
                                    if (PreferenceUtils.prefToken != "") {
                                        if (PathType.getPathType(Uri.parse(loadingUrl).path.toString()) == PathType.HOME) {
                                            view.loadUrl("https://portal.example/logout/")
                                        }
                                    }
                                }
                            }
                        }


                        // Reported for every new URL, not only portal pages; the title may still
                        // be the previous page's title at this point.
                        doUpdateVisitedHistory(loadingUrl, view.title ?: "")
                    }
                }

                return super.shouldInterceptRequest(view, request)
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                // The built-in credentials answer only when IS_INPUT is false and the challenging
                // host equals currentUrl's host; any other challenge gets the default handling.
                if (BuildConfig.IS_INPUT || host != Uri.parse(currentUrl).host) {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm)
                } else {
                    // Basic auth, only for the site the app opened in this view
                    handler?.proceed(
                        "<BASIC_AUTH_USER>",
                        "<BASIC_AUTH_PASSWORD>"
                    )
                }
            }
        }

        setActivity = {
            recieveActivity = it
            // Route file chooser and permission requests to the host callbacks
            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams
                ): Boolean {
                    // Returning true claims the chooser, so the listener must hand a result to
                    // filePathCallback for the page to get one.
                    onShowFileChooserListener(filePathCallback, webView)
                    return true
                }

                override fun onPermissionRequest(request: PermissionRequest) {
                    permissionCamera(request)
                }

                // setSupportMultipleWindows(true) sends target=_blank links here; no window is made.
                override fun onCreateWindow(
                    view: WebView,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    // extra is the link address when the touched element was a link; when it is
                    // null handleBlank is not called and nothing opens.
                    view.hitTestResult?.extra?.let(handleBlank)
                    return false
                }
            }
        }

        // With saved state the history is restored and currentUrl is left as it was, empty on a
        // fresh view; the !! throws if the bundle has no webViewState entry.
        loadPage = { url, savedInstanceState ->
            if (savedInstanceState != null) {
                restoreState(savedInstanceState.getBundle("webViewState")!!)
            } else {
                loadUrl(url)
                currentUrl = url
            }
        }

        // Loads the page the host opened, not the one currently shown.
        reloadUrl = {
            loadUrl(currentUrl)
        }

        updateCurrentUrl = { currentUrl = it }

        // Lets a page URL reported before be reported again by shouldInterceptRequest.
        resetLoadingUrl = { loadingUrl = currentUrl }
    }

    /**
     * Always passes the event to WebView after deciding whether the parent may intercept.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dX = abs(event.x - startX)
                val dY = abs(event.y - startY)
                // The parent stays blocked only while vertical travel is larger; for example dX 30
                // and dY 10 gives false, so the parent may take a horizontal swipe.
                parent.requestDisallowInterceptTouchEvent(dY > dX)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)

            }
        }
        return super.onTouchEvent(event)
    }

    // Open the url in the matching SNS app if it is installed
    private fun launchSNSApp(requestUrl: String): Boolean {
        try {
            val socialType = SocialType.getSocialType(requestUrl) ?: return false
            var url =
                if (socialType.isFacebook) "fb://facewebmodal/f?href=$requestUrl" else requestUrl
            if (SocialType.getSocialType(requestUrl) == SocialType.TWITTER || SocialType.getSocialType(requestUrl) == SocialType.TWITTER_HTTP) {
                if (Uri.parse(requestUrl).path.toString() == "/share") {
                    url = Uri.parse(requestUrl).scheme.toString() +
                            "://" + Uri.parse(requestUrl).host + Uri.parse(requestUrl).path.toString()
                                .replace("share", "intent/tweet") + "?" +
                            Uri.parse(requestUrl).query.toString()
                }

            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.setPackage(socialType.socialPackage)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app with that package handles the intent, so the original URL goes to any app
            // that can view it.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl)))
        }
        return true
    }

    // Load the url in this view when its host matches a master data path
    private fun launchOsBrowser(requestUrl: String): Boolean {
        // Master paths come from the view model of MainActivity or OutAppBrowserActivity; for any
        // other activity nothing matches.
        val uri = Uri.parse(requestUrl)
        var isMaster: MasterDataDetails? = null
        when (recieveActivity) {
            is MainActivity -> {
                isMaster =
                    (recieveActivity as? MainActivity)?.viewModel?.path?.value?.firstOrNull {
                        // Suffix match on the host, so host shop.example.com matches a value of
                        // example.com.
                        uri.host.toString().endsWith(it.value)
                    }
            }
            is OutAppBrowserActivity -> {
                isMaster =
                    (recieveActivity as? OutAppBrowserActivity)?.viewModel?.path?.value?.firstOrNull {
                        uri.host.toString().endsWith(it.value)
                    }
            }
        }

        if (isMaster != null) {
            loadingUrl = requestUrl
            loadUrl(requestUrl)
        }
        // Always false, so the caller goes on to its next handler or to the view's own load.
        return false
    }

    /**
     * Hands the link to the host and reports it handled so this view does not load it.
     */
    private fun urlHandleInMap(requestUrl: String): Boolean {
        setShouldUrlOnMap(requestUrl)
        return true
    }

    companion object {
        const val OS_NAME = "android"

        // The page may use the camera only when its origin is https on the same host as the my-car
        // start URL. Only video capture is granted, and a request with a null origin or without
        // video capture is denied outright, so other resources such as audio are never granted.
        fun grantCameraToMyCarService(request: PermissionRequest) {
            val origin = request.origin
            val serviceHost = Uri.parse("https://service.example/mycar/").host
            val cameraResources = request.resources
                .filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE }
                .toTypedArray()
            if (origin != null &&
                origin.scheme == "https" &&
                origin.host == serviceHost &&
                cameraResources.isNotEmpty()
            ) {
                request.grant(cameraResources)
            } else {
                request.deny()
            }
        }
    }
}
