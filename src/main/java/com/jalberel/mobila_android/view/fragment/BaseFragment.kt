/*
 * Gives fragments a shared base that inflates a view binding and routes links from a CustomWebView
 * through UrlHandle, picking the handler by where the page was opened. onCreateView first asks the
 * subclass for the binding, then hands it to initView before returning the root view. After that,
 * a subclass calls urlHandle or handleAllianceLogo to assign the web view's link callbacks.
 * setHamburgerMenuHeader posts search events to EventBus, and startSearch collects those events
 * along with notification-count events to drive the header.
 */
package com.jalberel.mobila_android.view.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.UrlHandle
import com.jalberel.mobila_android.view.activity.BaseDataBindingActivity
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.activity.OutAppBrowserActivity
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.jalberel.mobila_android.view.custom.CustomWebView

import kotlinx.coroutines.launch

abstract class BaseFragment<B : ViewBinding> : Fragment() {

    /**
     * Holds the binding that onCreateView creates. The binding getter throws NullPointerException
     * whenever this is null, such as before onCreateView runs or after getFragmentBinding returned
     * null.
     */
    var _binding: B? = null
    val binding
        get() = _binding!!

    private val TAG = javaClass.name

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null result here makes the binding read on the next line throw, so the subclass must
        // return a binding.
        _binding = getFragmentBinding(inflater, container)
        // Runs before the root view is returned to the framework, so initView sets up views that
        // are not attached yet.
        initView(inflater, container, binding, savedInstanceState)
        return binding.root
    }

    /**
     * The subclass inflates its own binding type here, with container as the parent.
     */
    abstract fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): B?

    abstract fun initView(
        inflater: LayoutInflater, container: ViewGroup?, binding: B,
        savedInstanceState: Bundle?
    )

    /**
     * Assigns the web view's callbacks, and a later call replaces callbacks set by an earlier one.
     * isFromMap picks which one is set: setShouldUrlOnMap when true, setUrl otherwise. handleBlank
     * and pdfUrl are assigned in both cases.
     */
    fun urlHandle(
        webView: CustomWebView, customCommonHeaderView: CustomCommonHeaderView,
        id: Int? = null,
        isSnsPost: Boolean = false,
        isFromNotification: Boolean = false,
        isFromInAppBrowser: Boolean = false,
        isFromSubTitle: Boolean = false,
        isFromMenu: Boolean = false,
        isOutAppBrowserActivity: Boolean = false,
        isFromMap: Boolean = false,
        cameraPermissionListener: (() -> Unit) = {},
        resetListener: () -> Unit =  {}
    ) {
        // The fragment must be attached to a BaseDataBindingActivity, or this cast fails with a
        // ClassCastException.
        webView.setActivity(activity as BaseDataBindingActivity<*, *>)

        // On the map path setUrl is left untouched, so any value it already had stays in place.
        if (isFromMap) {
            webView.setShouldUrlOnMap = { url ->
                try {
                    url?.let { u ->
                        // Adjust tracking links are opened outside the app
                        if (Uri.parse(url).host == "app.adjust.com") {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(u))
                            startActivity(intent)
                        } else {
                            UrlHandle.urlHandleTransition(
                                urlString = u,
                                activity = activity as BaseDataBindingActivity<*, *>,
                                webView = webView,
                                header = customCommonHeaderView,
                                cameraPermissionListener = cameraPermissionListener,
                                isFromMap = isFromMap
                            )
                        }
                    }
                } catch (e: ActivityNotFoundException) {
                    // Only a missing app for the external intent is caught, and it is logged and
                    // dropped. Other exceptions propagate.
                    Log.e("ActivityNotFoundException", e.toString())
                }
            }
        } else {
            webView.setUrl = { url ->
                try {
                    // A non-SNS URL is routed with the host chosen by the isOutAppBrowserActivity
                    // flag. Only NullPointerException is caught, so a host that does not match the
                    // flag throws ClassCastException.
                    if (url != null && !isSnsPost) {
                        UrlHandle.urlHandleTransition(
                            urlString = url,
                            activity = if (isOutAppBrowserActivity) activity as OutAppBrowserActivity else activity as MainActivity,
                            webView = webView,
                            header = customCommonHeaderView,
                            cameraPermissionListener = cameraPermissionListener,
                            isFromNotification = isFromNotification,
                            isFromInAppBrowser = isFromInAppBrowser,
                            isFromSubTitle = isFromSubTitle,
                            isFromMenu = isFromMenu
                        )
                    } else {
                        // The SNS-post path picks the host by its runtime type rather than the
                        // flag. For example, isSnsPost = true with a non-null url goes to
                        // urlHandleInSnsPost, and a null url does nothing.
                        if (url != null) {
                            UrlHandle.urlHandleInSnsPost(url,
                                if (activity is OutAppBrowserActivity) activity as OutAppBrowserActivity else activity as MainActivity,
                                resetListener = resetListener
                            )
                        }
                    }
                } catch (e: NullPointerException) {
                    Log.e("NullPointerException", e.toString())
                }
            }
        }

        // Handles target-blank links: an app.adjust.com host opens in an external app, and
        // anything else goes to handleTargetBlankUrl with the same web view.
        webView.handleBlank = { url ->
            try {
                url?.let { u ->
                    if (Uri.parse(url).host == "app.adjust.com") {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(u))
                        startActivity(intent)
                    } else {
                        UrlHandle.handleTargetBlankUrl(
                            urlString = u,
                            activity = activity as BaseDataBindingActivity<*, *>,
                            webView = webView,
                        )
                    }

                }
            } catch (e: NullPointerException) {
                Log.e("NullPointerException", e.toString())
            }
        }

        // PDF links go through urlHandleTransition with the same source flags, but no
        // cameraPermissionListener is passed.
        webView.pdfUrl = { url ->
            try {
                url?.let { u ->
                    UrlHandle.urlHandleTransition(
                        urlString = u,
                        activity = activity as BaseDataBindingActivity<*, *>,
                        webView,
                        header = customCommonHeaderView,
                        isFromNotification = isFromNotification,
                        isFromInAppBrowser = isFromInAppBrowser,
                        isFromSubTitle = isFromSubTitle,
                        isFromMenu = isFromMenu
                    )
                }
            } catch (e: NullPointerException) {
                Log.e("NullPointerException", e.toString())
            }
        }
    }
    /**
     * Routes every setUrl link through handleUrlInAppBrowser. Because it does not assign pdfUrl or
     * setShouldUrlOnMap, those callbacks keep whatever values they had before.
     */
    fun handleAllianceLogo(
        webView: CustomWebView, customCommonHeaderView: CustomCommonHeaderView,
        isFromOutBrowser: Boolean = false,
        cameraPermissionListener: (() -> Unit) = {}) {
        webView.setActivity(activity as BaseDataBindingActivity<*, *>)
        webView.setUrl = { url ->
            try {
                url?.let { u ->
                    UrlHandle.handleUrlInAppBrowser(
                        urlString = u,
                        activity = activity as BaseDataBindingActivity<*, *>,
                        webView = webView,
                        customCommonHeaderView,
                        isFromOutBrowser = isFromOutBrowser,
                        cameraPermissionListener = cameraPermissionListener)
                }
            } catch (e: NullPointerException) {
                Log.e("NullPointerException", e.toString())
            }
        }
        webView.handleBlank = { url ->
            try {
                url?.let { u ->
                    if (Uri.parse(url).host == "app.adjust.com") {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(u))
                        startActivity(intent)
                    } else {
                        UrlHandle.handleTargetBlankUrl(
                            urlString = u,
                            activity = activity as BaseDataBindingActivity<*, *>,
                            webView = webView,
                        )
                    }
                }
            } catch (e: NullPointerException) {
                Log.e("NullPointerException", e.toString())
            }
        }
    }

    /**
     * Wires the three header buttons. The menu sheet is shown on parentFragmentManager, while the
     * notice sheet is shown on childFragmentManager and so lives inside this fragment.
     */
    fun setHamburgerMenuHeader(
        headerView: CustomCommonHeaderView, webView: CustomWebView? = null,
        id: Int? = null
    ) {
        headerView.menuClick = {
            val bottomSheet = MenuFragment()
            bottomSheet.show(parentFragmentManager, bottomSheet.tag)
        }
        // Posts the header's keyword through the fragment's lifecycleScope. The event only takes
        // effect in fragments that called startSearch.
        headerView.searchClick = {
            lifecycleScope.launch {
                EventBus.post(CoroutineEvent.SetSearchEvent(it))
            }
        }
        headerView.noticeClick = {
            val bottomSheet = NotificationFragment()
            bottomSheet.show(childFragmentManager, bottomSheet.tag)
        }
    }

    fun startSearch(headerView: CustomCommonHeaderView) {
        // The collector runs until the view's lifecycleScope is cancelled when this view is
        // destroyed. Each call adds another collector, so one event gets handled once per call.
        viewLifecycleOwner.lifecycleScope.launch {
            // The same collector also receives notification-count events, so one call to
            // startSearch drives both search and the badge.
            EventBus.events.collect {
                if (it is CoroutineEvent.SetSearchEvent) {
                    // An empty keyword skips the search but still clears the header text. A search
                    // requires a MainActivity host.
                    // Only the showing tab (resumed) searches: every visited tab's header listens.
                    if (it.keyWord.isNotEmpty() && isResumed) {
                        (activity as MainActivity).search(it.keyWord)
                    }
                    // Runs whether or not a search happened, so every collecting header clears its
                    // text for each search event.
                    headerView.clearText()
                }
                // Updates the badge for each header that is collecting, not only the one that is
                // showing.
                if (it is CoroutineEvent.SetNotificationBudge) {
                    // For example, a count of 3 shows the badge, while a count of 0 or a negative
                    // count hides it.
                    if (it.count > 0) {
                        headerView.setShowBudge(true)
                    } else {
                        headerView.setShowBudge(false)
                    }
                }

            }
        }
    }
}
