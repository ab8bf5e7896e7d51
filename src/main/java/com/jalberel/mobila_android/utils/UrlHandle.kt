/*
 * Routes URLs from the app's web views and from app links to screens. urlHandleTransition is the
 * main entry: it maps the URL's path to a PathType and tries, in order, the Gigya ID host (mobile
 * SSO through the activity's view model), PDFs, login and logout paths, then dialog and map cases,
 * then tab switches. It ends by updating the header. handleUrlInAppBrowser, urlHandleInSnsPost,
 * handleTargetBlankUrl and handleUrlAppLinks cover narrower cases and share openScreen, showTab,
 * focusHomeCategory and the open helpers to pick a fragment, tab or activity. idHostUrl is shared
 * state that the SSO branch writes and createUriWithIdToken reads.
 */
package com.jalberel.mobila_android.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.models.PathType
import com.jalberel.mobila_android.view.activity.BaseDataBindingActivity
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.activity.OutAppBrowserActivity
import com.jalberel.mobila_android.view.custom.BaseBottomDialogFragment
import com.jalberel.mobila_android.view.custom.CustomBrowserBottomView
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.jalberel.mobila_android.view.custom.CustomWebView
import com.jalberel.mobila_android.view.fragment.AppBrowserFragment
import com.jalberel.mobila_android.view.fragment.CategoryArticlesFragment
import com.jalberel.mobila_android.view.fragment.HomeFragment
import com.jalberel.mobila_android.view.fragment.LoginFragment
import com.jalberel.mobila_android.view.fragment.NotificationFragment
import com.jalberel.mobila_android.view.fragment.PdfFragment
import com.jalberel.mobila_android.view.fragment.SnsGuidelineFragment
import com.jalberel.mobila_android.view.fragment.SnsPostFragment
import kotlinx.coroutines.launch

/**
 * Decides what the app shows for a URL that a web view moves to, opens, or that arrives as an app
 * link. Suspending steps run in the activity's lifecycleScope.
 */
object UrlHandle {
    private const val GIGYA_ID_HOST = "id.vendor.example"
    private const val ID_TOKEN_QUERY = "id_token"
    private const val APP_LINKS_URL = "appLinksUrl"

    /**
     * The last Gigya ID page handed to urlHandleTransition; createUriWithIdToken signs it.
     */
    private var idHostUrl = "https://$GIGYA_ID_HOST/"

    /**
     * isDownload, isFromDialog, isFromMap, isFromSubTitle, isFromNotification and isFromMyPage
     * change the route, while isFromInAppBrowser and isFromMenu only pick the in-app browser
     * header style. Branches that open another screen return, so the header is updated only when
     * the URL stays in this web view.
     */
    fun urlHandleTransition(
        urlString: String,
        activity: BaseDataBindingActivity<*, *>,
        webView: CustomWebView,
        header: CustomCommonHeaderView,
        cameraPermissionListener: () -> Unit = {},
        baseBottomDialogFragment: BaseBottomDialogFragment<*>? = null,
        isFromNotification: Boolean = false,
        isFromInAppBrowser: Boolean = false,
        isFromSubTitle: Boolean = false,
        isFromMenu: Boolean = false,
        isFromDialog: Boolean = false,
        isFromMap: Boolean = false,
        isFromMyPage: Boolean = false,
        isDownload: Boolean = false,
    ) {
        val uri = Uri.parse(urlString)
        // An unrecognized or missing path counts as HOME, so tabOf and the header texts use HOME's
        // values.
        val pathType = PathType.getPathType(uri.path ?: "") ?: PathType.HOME
        // main is null for a dialog even inside MainActivity, so the login, guideline, map and tab
        // branches that need it skip dialogs; the notification and my-page check below casts
        // activity itself.
        val main = if (!isFromDialog) activity as? MainActivity else null
        // A map page loads nothing by itself, so only pages that did navigate are stepped back.
        val leave = { if (!isFromMap && webView.canGoBack()) webView.goBack() }

        // This is a suffix match, so subdomains of the ID host start SSO too. The URL is kept for
        // createUriWithIdToken, and each query parameter name maps to its value in rpContext.
        if (uri.host?.endsWith(GIGYA_ID_HOST) == true) {
            idHostUrl = urlString
            val rpContext = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
            activity.viewModel.mobileSSO(
                rpContext,
                UrlHandleTransitionGigyaErrorLog,
                UrlHandleTransitionCanceledLog,
                UrlHandleTransitionSetCookies(webView),
            )
            return
        }
        // isDownload forces the PDF route for any path. Inside MainActivity and not from a dialog,
        // the PDF opens as a PdfFragment; otherwise it opens in OutAppBrowserActivity.
        if (isDownload || uri.path?.endsWith(Constants.PDF_END) == true) {
            openPdf(activity, urlString, main != null)
            return
        }
        when (pathType) {
            PathType.LOG_OUT -> {
                // The web view's logout hook runs at once; the suspending logout step then runs in
                // a coroutine.
                webView.logOutListener()
                activity.lifecycleScope.launch { urlHandleTransitionLogout() }
                return
            }
            PathType.LOG_IN_SUCCESS -> {
                activity.lifecycleScope.launch { urlHandleTransitionLogin() }
                return
            }
            PathType.LOG_IN -> {
                // Reads the page the web view shows now, so a login link on the login page itself
                // opens no second login screen.
                val isLoginScreen = PathType.getPathType(Uri.parse(webView.currentUrl).path ?: "") == PathType.LOG_IN
                // With a saved token the user is already signed in, so the login-again step runs
                // instead; when signed out, a link from a dialog or from outside MainActivity does
                // nothing.
                if (!PreferenceUtils.prefToken.isNullOrEmpty()) {
                    activity.lifecycleScope.launch { urlHandleTransitionLoginAgain() }
                } else if (main != null && !isLoginScreen) {
                    leave()
                    openLogin(main, urlString, isFromSubTitle = isFromSubTitle)
                }
                return
            }
            // Calls cameraPermissionListener and, unlike the branches above, goes on to the
            // routing below.
            PathType.MY_CAR_ADD -> cameraPermissionListener()
            // Without main, a guideline link falls through to the routing below instead.
            PathType.SNS_GUIDE_LINE -> if (main != null) {
                leave()
                openSnsGuideline(main)
                return
            }
            else -> {}
        }

        val tab = tabOf(pathType)
        val mainActivity = activity as? MainActivity
        // For example, a my-page link to MY_CAR has tab FRAGMENT_INDEX_MY_CAR, so the dialog
        // fragment is dismissed and openScreen shows the tab. A my-page link to another tab, or a
        // notification link to the notification page, goes on below.
        if (mainActivity != null && baseBottomDialogFragment != null &&
            ((isFromNotification && pathType != PathType.NOTIFICATION) ||
                (isFromMyPage && tab == Constants.FRAGMENT_INDEX_MY_CAR))
        ) {
            baseBottomDialogFragment.dismiss()
            openScreen(mainActivity, urlString)
            return
        }
        // For a link from a map page inside MainActivity, a non-map path opens over the map
        // through openScreen with isMap set. Otherwise the URL loads in this web view and skips
        // the tab routing below.
        if (isFromMap) {
            if (main != null && pathType != PathType.MAP) {
                openScreen(main, urlString, isMap = true)
                return
            }
            webView.loadUrl(urlString)
        }
        if (main != null && !isFromMap) {
            if (pathType == PathType.SNS_POST_NEW) {
                leave()
                openSnsPost(main)
                return
            }
            // A link to another tab leaves this page and switches tabs; a link to the tab already
            // showing goes on to the category check and the header.
            if (tab != null && tab != main.binding.fragmentContents.currentItem) {
                leave()
                showTab(main, tab, urlString, pathType)
                return
            }
            val focus = pathType.getTabFocus()
            // Only subtitle links move the home category. When focusHomeCategory returns false
            // (category already showing or missing), the page stays and only the header changes.
            if (focus != null && isFromSubTitle && focusHomeCategory(main, focus, urlString)) {
                leave()
                return
            }
        }
        // Outside MainActivity, a URL not from a dialog gets no header update.
        if (main == null && !isFromDialog) {
            UrlHandleTransitionEmpty()
            return
        }
        updateHeader(header, activity, uri, pathType, isFromDialog, isFromInAppBrowser || isFromMenu, isFromSubTitle)
    }

    /**
     * Routes pages reached by the SNS post form's web view; a null type goes to the else branch,
     * and resetListener runs only when the form moves on to an SNS page.
     */
    fun urlHandleInSnsPost(url: String, activity: BaseDataBindingActivity<*, *>, resetListener: () -> Unit) {
        val pathType = PathType.getSnsPostPathType(Uri.parse(url).path ?: "")
        when {
            // The new-post and edit pages are the form itself, so nothing changes.
            pathType == PathType.SNS_POST_NEW || pathType == PathType.SNS_POST_EDIT -> UrlHandleInSnsPostEmpty()
            pathType == PathType.SNS_GUIDE_LINE && activity is MainActivity -> openSnsGuideline(activity)
            // The post form moved on to an SNS page (posted or given up): close it and show that
            // page in the SNS tab. Other pages, such as a sign-in, stay in the form's web view.
            pathType?.type?.startsWith(PathType.SNS_PATH.type) == true -> {
                resetListener()
                if (activity is MainActivity) {
                    showTab(activity, Constants.FRAGMENT_INDEX_SNS, url, PathType.SNS_PATH)
                } else {
                    // Pops the top entry of the back stack, which closes the form only if it is on
                    // top.
                    activity.supportFragmentManager.popBackStack()
                }
            }
            else -> UrlHandleInSnsPostEmpty()
        }
    }

    /**
     * Takes side steps for pages of the in-app browser and never loads the URL itself. close
     * either finishes OutAppBrowserActivity with a slide-down or pops the fragment back stack.
     */
    fun handleUrlInAppBrowser(
        urlString: String,
        activity: BaseDataBindingActivity<*, *>,
        webView: CustomWebView,
        header: CustomCommonHeaderView,
        isFromOutBrowser: Boolean = false,
        isOutAppBrowserActivity: Boolean = false,
        isClose: Boolean = false,
        cameraPermissionListener: () -> Unit = {},
    ) {
        val uri = Uri.parse(urlString)
        val pathType = PathType.getPathType(uri.path ?: "")
        val close = {
            if (isOutAppBrowserActivity) {
                activity.finish()
                activity.overridePendingTransitionSlideDown()
            } else {
                activity.supportFragmentManager.popBackStack()
            }
        }
        when {
            // The browser closes only after the logout step has finished, and only when
            // isFromOutBrowser is set.
            pathType == PathType.LOG_OUT -> activity.lifecycleScope.launch {
                handleUrlInAppBrowserLogout()
                if (isFromOutBrowser) close()
            }
            // isHierarchical comes first because Uri.getQueryParameter throws on opaque URIs such
            // as mailto: ones.
            uri.isHierarchical && uri.getQueryParameter(Constants.AB_URL_QUERY) == Constants.AB_COMPLETE ->
                activity.lifecycleScope.launch {
                    handleUrlInAppBrowserAbRegistration()
                    if (isClose) close()
                }
            pathType == PathType.MY_CAR_ADD -> cameraPermissionListener()
            else -> HandleUrlInAppBrowserEmpty()
        }
    }

    fun handleTargetBlankUrl(
        urlString: String,
        activity: BaseDataBindingActivity<*, *>,
        webView: CustomWebView,
        isFromDialog: Boolean = false,
    ) {
        val uri = Uri.parse(urlString)
        // An empty host never matches the current page, so host-less links that pass the first
        // checks open in OutAppBrowserActivity.
        val host = uri.host ?: ""
        val snsType = SnsType.getSnsType(host)
        // The cases are checked in order. An SNS host whose app is installed opens in that app. A
        // GOOGLE_HOST link opens its AD_URL_QUERY target in the device browser, or the link itself
        // when that parameter is missing. A PDF opens in OutAppBrowserActivity.
        when {
            snsType != null && SnsType.isAppInstalled(activity, snsType.getSnsPackage()) ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(snsType.getSnsPackage()))
            host == Constants.GOOGLE_HOST ->
                openUrl(uri.getQueryParameter(Constants.AD_URL_QUERY) ?: urlString, activity)
            uri.path?.endsWith(Constants.PDF_END) == true -> openPdf(activity, urlString, false)
            // target=_blank is ignored for the site's own pages, which stay in this web view.
            host.isNotEmpty() && host == Uri.parse(webView.currentUrl).host -> webView.loadUrl(urlString)
            else -> startOutAppBrowser(activity, Bundle().apply {
                putString(OutAppBrowserActivity.URL, urlString)
                putInt(OutAppBrowserActivity.HEADER_TYPE, CustomCommonHeaderView.BROWSER_HEADER)
                putInt(OutAppBrowserActivity.FOOTER_TYPE, CustomBrowserBottomView.APP_BROWSER)
                putBoolean(OutAppBrowserActivity.IS_CLOSE, isFromDialog)
            })
        }
    }

    /**
     * For app links that match no article kind. A bare path is a push message's, which
     * BaseDataBindingActivity.handleUrlFromPush routes.
     */
    fun handleUrlAppLinks(url: String, activity: MainActivity) {
        val uri = Uri.parse(url)
        if (uri.host == null) return
        val pathType = PathType.getPathType(uri.path ?: "")
        val isRegistration = pathType == PathType.REGISTRATION_CHECK || pathType == PathType.REGISTRATION_ENQUATE ||
            pathType == PathType.REGISTRATION_AB || pathType == PathType.REGISTRATION
        // A completed registration link starts the post step in a coroutine and opens the screen
        // right away, without waiting for that step to finish.
        if (isRegistration && uri.getQueryParameter(Constants.AB_URL_QUERY) == Constants.AB_COMPLETE) {
            activity.lifecycleScope.launch { handleUrlAppLinksPost() }
        }
        openScreen(activity, url)
    }

    /**
     * Opens the URL in the device's browser; nothing happens without an activity or a browser.
     */
    fun openUrl(url: String, activity: Activity?) {
        try {
            activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Log.e("ActivityNotFoundException", e.toString())
        }
    }

    /**
     * Appends id_token to the last ID page, keeping its other parameters and encoding the token;
     * before any ID page is seen, it builds on the ID host's root. For example, a stored page with
     * ?x=1 and token t gives ?x=1&id_token=t.
     */
    fun createUriWithIdToken(idToken: String): String =
        Uri.parse(idHostUrl).buildUpon().appendQueryParameter(ID_TOKEN_QUERY, idToken).build().toString()

    /**
     * The bottom tab a path belongs to, or null for pages that stay where they are opened.
     */
    private fun tabOf(pathType: PathType): Int? = when {
        // The rules are checked in order, so a path that matches several takes the first tab; any
        // path whose type starts with SNS_PATH's type, SNS_PATH included, maps to the SNS tab.
        pathType == PathType.MY_CAR || pathType == PathType.MY_CAR_INFORMATION -> Constants.FRAGMENT_INDEX_MY_CAR
        pathType == PathType.MAP -> Constants.FRAGMENT_INDEX_MAP
        pathType.type.startsWith(PathType.SNS_PATH.type) -> Constants.FRAGMENT_INDEX_SNS
        pathType.getTabFocus() != null -> Constants.FRAGMENT_INDEX_HOME
        else -> null
    }

    /**
     * The screen for a URL opened from outside a tab page: login, SNS post, notifications, the tab
     * the path belongs to, else the in-app browser.
     */
    private fun openScreen(activity: MainActivity, url: String, isMap: Boolean = false) {
        val uri = Uri.parse(url)
        val pathType = PathType.getPathType(uri.path ?: "") ?: PathType.HOME
        val tab = tabOf(pathType)
        when {
            // When already signed in, a login link opens nothing.
            pathType == PathType.LOG_IN -> if (PreferenceUtils.prefToken.isNullOrEmpty()) openLogin(activity, url)
            pathType == PathType.SNS_POST_NEW -> openSnsPost(activity)
            pathType == PathType.NOTIFICATION -> activity.transitToFragmentWithSlideIn(
                NotificationFragment(), R.id.main_container, NotificationFragment::class.java.name,
                bundle = Bundle().apply { putString("url", url) }
            )
            tab != null -> showTab(activity, tab, url, pathType)
            // Reached only for paths that tabOf gives no tab: an empty or slash-only HOME path
            // such as '/' switches to the home tab, and any other path opens in the in-app
            // browser.
            pathType == PathType.HOME && uri.path.orEmpty().trim('/').isEmpty() ->
                activity.changeFragment(Constants.FRAGMENT_INDEX_HOME)
            else -> activity.transitToFragmentWithSlideUp(
                AppBrowserFragment(), R.id.main_container, AppBrowserFragment::class.java.name,
                bundle = Bundle().apply {
                    putString(AppBrowserFragment.URL, url)
                    // The title is the path's subheader, or empty when PathType gives none.
                    putString(AppBrowserFragment.TITLE, subHeader(activity, uri, pathType) ?: "")
                    putInt(AppBrowserFragment.HEADER_TYPE, CustomCommonHeaderView.BROWSER_IN_HEADER)
                    putInt(AppBrowserFragment.FOOTER_TYPE, CustomBrowserBottomView.APP_BROWSER)
                    putBoolean(AppBrowserFragment.IS_MAP, isMap)
                }
            )
        }
    }

    private fun showTab(activity: MainActivity, tab: Int, url: String, pathType: PathType) {
        // My Car needs a token: when signed out, the login screen opens instead and the tab stays
        // as it is.
        if (tab == Constants.FRAGMENT_INDEX_MY_CAR && PreferenceUtils.prefToken.isNullOrEmpty()) {
            activity.transitToFragmentWithSlideUp(
                LoginFragment(), R.id.main_container, LoginFragment::class.java.name,
                bundle = Bundle().apply { putBoolean(LoginFragment.IS_FROM_MY_CAR, true) }
            )
            return
        }
        activity.changeFragment(tab)
        // A tab page the pager has not made yet takes no URL; it is made when the pager lays out.
        activity.binding.fragmentContents.post { activity.changeFragment(tab, url = url) }
        // Home category pages also move the home pager to their category; the Boolean result is
        // not needed here.
        pathType.getTabFocus()?.let { focusHomeCategory(activity, it, url) }
    }

    /**
     * Shows an article section's page in its home category tab (CustomCommonHeaderView.TAB_*).
     * Returns false when that category is already showing or does not exist.
     */
    private fun focusHomeCategory(activity: MainActivity, focus: Int, url: String): Boolean {
        // Uses the first HomeFragment the activity's fragment manager holds; with none, nothing
        // changes.
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?: return false
        // For example, focus 3 with three categories is past the end and returns false, as does a
        // home view that is gone (_binding null).
        if (home._binding == null || focus >= home.fragmentList.size || home.binding.pager.currentItem == focus) {
            return false
        }
        home.binding.pager.setCurrentItem(focus, false)
        // As in showTab: a page the pager has not made yet takes the URL once it is laid out.
        home.binding.pager.post { (home.fragmentList[focus].fragment as? CategoryArticlesFragment)?.setUrl?.invoke(url) }
        return true
    }

    private fun openLogin(activity: MainActivity, url: String, isFromSubTitle: Boolean = false) {
        activity.transitToFragmentWithSlideUp(
            LoginFragment(), R.id.main_container, LoginFragment::class.java.name,
            bundle = Bundle().apply {
                putString(APP_LINKS_URL, url)
                putBoolean(LoginFragment.IS_FORM_SUB_TITLE, isFromSubTitle)
            }
        )
    }

    /**
     * The SNS post screen, behind the login screen when signed out, as the post button opens it.
     */
    private fun openSnsPost(activity: MainActivity) {
        if (PreferenceUtils.prefToken.isNullOrEmpty()) {
            activity.transitToFragmentWithSlideUp(
                LoginFragment(), R.id.main_container, LoginFragment::class.java.name,
                bundle = Bundle().apply { putBoolean(LoginFragment.IS_FROM_SNS_POST, true) }
            )
        } else {
            activity.transitToFragmentWithSlideUp(SnsPostFragment(), R.id.main_container, SnsPostFragment::class.java.name)
        }
    }

    /** The SNS guideline sheet, over the screen the link came from. */
    private fun openSnsGuideline(activity: MainActivity) {
        SnsGuidelineFragment().let { it.show(activity.supportFragmentManager, it.tag) }
    }

    private fun openPdf(activity: BaseDataBindingActivity<*, *>, url: String, inMain: Boolean) {
        if (inMain) {
            activity.transitToFragmentWithSlideUp(
                PdfFragment(), R.id.main_container, PdfFragment::class.java.name,
                bundle = Bundle().apply { putString(PdfFragment.PDF_URL, url) }
            )
        } else {
            startOutAppBrowser(activity, Bundle().apply {
                putString(OutAppBrowserActivity.URL, url)
                putBoolean(OutAppBrowserActivity.IS_PDF, true)
                putInt(OutAppBrowserActivity.HEADER_TYPE, CustomCommonHeaderView.BROWSER_HEADER)
                putInt(OutAppBrowserActivity.FOOTER_TYPE, CustomBrowserBottomView.APP_BROWSER)
            })
        }
    }

    /**
     * Every out-of-app screen here starts a new OutAppBrowserActivity with the given extras and a
     * slide-up transition.
     */
    private fun startOutAppBrowser(activity: Activity, extras: Bundle) {
        activity.startActivity(Intent(activity, OutAppBrowserActivity::class.java).putExtras(extras))
        activity.overridePendingTransitionSlideUp()
    }

    /**
     * The URI-based subheader wins and the path's fixed one is the fallback; null means neither
     * exists.
     */
    private fun subHeader(activity: Activity, uri: Uri, pathType: PathType): String? =
        pathType.getSubHeaderByGetParameter(activity, uri) ?: pathType.getSubHeader(activity)

    /**
     * Header texts from PathType: the dialog title, the in-app browser title, the sub-title row of
     * the home and SNS tabs, or the English/Japanese pair of the other tab headers.
     */
    private fun updateHeader(
        header: CustomCommonHeaderView,
        activity: Activity,
        uri: Uri,
        pathType: PathType,
        isFromDialog: Boolean,
        isAppBrowserHeader: Boolean,
        isFromSubTitle: Boolean,
    ) {
        val title = subHeader(activity, uri, pathType)
        val enTitle = pathType.getSubEnHeader(activity)
        // Only the first true case runs. A missing title leaves dialog and browser headers
        // unchanged, a subtitle link without one resets to BASE_HEADER, and the tab header changes
        // only when both texts exist.
        when {
            isFromDialog -> title?.let { header.setDialogHeaderTitle(it) }
            isAppBrowserHeader -> title?.let { header.setAppHeaderTextTitle(it) }
            isFromSubTitle -> if (title != null) {
                header.handleHeader(CustomCommonHeaderView.BASE_SUB_TITLE_HEADER)
                header.setSubHeader(title)
            } else {
                header.handleHeader(CustomCommonHeaderView.BASE_HEADER)
            }
            title != null && enTitle != null -> header.setMainSubHeader(enTitle, title)
        }
    }
}
