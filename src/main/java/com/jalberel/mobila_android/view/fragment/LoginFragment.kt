/*
 * Shows the login web page in an in-app browser screen and sends the user onward once login
 * completes. initView reads the launch arguments, loads the page and ties WebView callbacks to the
 * header and footer. It also collects EventBus Login events to choose the next screen: the post
 * screen, back with a campaign notice, or home. initListener and refreshListener attach the
 * header, footer and pull-to-refresh actions, and initViewModel fetches a JSON file and reports
 * its failure. The fragment casts its activity to MainActivity throughout.
 */
package com.jalberel.mobila_android.view.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.api.ConnectFailure
import com.jalberel.mobila_android.api.observe
import com.jalberel.mobila_android.databinding.FragmentLoginBinding
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.utils.Constants
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.FragmentTransition
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.SwipeGestureDetector
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.custom.CustomBrowserBottomView
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.jalberel.mobila_android.viewModel.LoginViewModel
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment<FragmentLoginBinding>() {

    /**
     * Scoped to this fragment; initViewModel uses it to fetch the JSON file and watch for
     * failures.
     */
    val viewModel: LoginViewModel by viewModels()
    /**
     * Assigned in initView before the touch listener that reads it is attached.
     */
    private lateinit var gestureDetector: GestureDetector

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginBinding =
            FragmentLoginBinding.inflate(inflater, container, false)

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentLoginBinding,
        savedInstanceState: Bundle?,
    ) {
        //get unread count
        (activity as MainActivity).viewModel.getUnReadCount()

        //init variables
        val bundle = arguments
        val loginTitle = getString(R.string.title_header_login)
        // Uses the appLinksUrl argument when the key is present, otherwise the default login page;
        // a key holding null makes the non-null assertion at loadPage throw.
        val urlLogin = if(bundle != null && bundle.containsKey("appLinksUrl")) {
            bundle.getString("appLinksUrl")
        } else "https://app.example/login/"

        // Takes the title from the TITLE argument when given, else the login title; like the URL,
        // a null under the key fails the assertion on setAppHeaderTextTitle.
        val header = if(bundle != null && bundle.containsKey(TITLE)) bundle.getString(TITLE)
        else loginTitle
        // A missing bundle or missing key both read as false, so a plain launch takes the default
        // branch after login.
        val isFromCampaign = bundle?.getBoolean(IS_FORM_SUB_TITLE) ?: false
        val isFromSnsPost = bundle?.getBoolean(IS_FROM_SNS_POST) ?: false

        //init view
        binding.loginCommonHeader.handleHeader(CustomCommonHeaderView.BROWSER_IN_HEADER)
        binding.loginCommonHeader.setAppHeaderTextTitle(header!!)

        //swipe gesture
        gestureDetector =
            GestureDetector(requireContext(), SwipeGestureDetector(binding.loginWebView))

        //hamburger menu
        val webView = binding.loginWebView
        val headerView = binding.loginCommonHeader
        setHamburgerMenuHeader(headerView, webView, R.id.login_container)

        //event load
        binding.loginWebView.loadPage(urlLogin!!, null)

        //event web browser
        binding.loginWebView.apply {
            // On every finished load, stop the pull-to-refresh spinner started by refreshView and
            // match the footer's back and next buttons to the WebView history.
            onPageFinished = { _ ->
                binding.refreshView.isRefreshing = false
                binding.loginFooter.canBack(canGoBack())
                binding.loginFooter.canNext(canGoForward())
            }
            // Keeps the same buttons in step on each history update, not only when a page
            // finishes.
            doUpdateVisitedHistory = { _, _ ->
                binding.loginFooter.canBack(canGoBack())
                binding.loginFooter.canNext(canGoForward())
            }
            //event login
            logInListener = {
                val mainViewModel = (activity as MainActivity).viewModel
                mainViewModel.getSnsMe()
                val snsDeviceRequest = SnsDeviceRequest(
                    PreferenceUtils.prefUUID ?: "",
                    PreferenceUtils.prefFCMToken ?: "",
                    "android"
                )
                mainViewModel.postSnsDevice(snsDeviceRequest)
            }
            //event logout
            logOutListener = {
                (activity as MainActivity).viewModel.getSnsMe()
            }
        }
        //search url
        startSearch(binding.loginCommonHeader)

        //handle click url
        urlHandle(binding.loginWebView, binding.loginCommonHeader, isFromInAppBrowser = true)

        // Collection is tied to the view's lifecycleScope, so it stops when this view is
        // destroyed; the posts below run on the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only Login events are acted on; all others pass through. The SNS-post flag is
            // checked first, so if both flags are set the post screen wins over the campaign path.
            EventBus.events.collect { event ->
                if (event is CoroutineEvent.Login) {
                    if (isFromSnsPost) {
                        // Popped at once, before the post screen is added: the delayed pop would
                        // take the post screen off instead of the login.
                        activity?.supportFragmentManager?.popBackStack()
                        val snsPostFragment = SnsPostFragment()
                        FragmentTransition.transitFragmentWithNoAnim(
                            snsPostFragment, R.id.main_container, activity = activity as MainActivity
                        )

                    } else if (isFromCampaign) {
                        // The pop is scheduled one second out, so the home-tab check on the next
                        // line runs while this fragment is still on the stack.
                        backStackFromLoginFragment()
                        val isHome = (activity as MainActivity).isHomeTabAndTopScreen()
                        if (isHome) {
                            // Posted from the fragment's own scope rather than the collecting view
                            // scope.
                            lifecycleScope.launch {
                                EventBus.post(CoroutineEvent.LoginFromCampaignDialog())
                            }
                        }
                    } else {
                        // Default path: schedule the delayed pop, switch to the home tab at once,
                        // then announce AfterLogin.
                        backStackFromLoginFragment()
                        (activity as MainActivity).changeFragment(Constants.FRAGMENT_INDEX_HOME, false)
                        lifecycleScope.launch {
                            EventBus.post(CoroutineEvent.AfterLogin())
                        }
                    }
                }
            }
        }

        // The detector's result is returned, so a touch it reports as handled is marked consumed
        // for the web view.
        binding.loginWebView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        binding.loginFooter.handleFooter(CustomBrowserBottomView.APP_BROWSER)

        initViewModel()

        initListener()

        refreshListener()
    }

    private fun initListener() {
        // Re-derives the same URL as initView; sharing sends this launch URL, not the page the
        // user has since navigated to.
        val bundle = arguments
        val urlLogin = if(bundle != null && bundle.containsKey("appLinksUrl")) {
            bundle.getString("appLinksUrl")
        } else "https://app.example/login/"
        // Read here only, to choose where the close button leads.
        val isFromMyCar = bundle?.getBoolean(IS_FROM_MY_CAR) ?: false

        binding.apply {
            // Both paths clear the pending login wait first; a my-car launch goes to the home tab,
            // others return to the previous fragment.
            loginCommonHeader.xBtnClick = {
                if (isFromMyCar) {
                    (activity as MainActivity).resetLoginWait()
                    (activity as MainActivity).changeFragment(Constants.FRAGMENT_INDEX_HOME, false)
                } else {
                    //back from login -> fragment before
                    (activity as MainActivity).resetLoginWait()
                    parentFragmentManager.popBackStack()
                }
            }
            loginCommonHeader.reloadBtnClick = {
                loginWebView.reload()
            }
            // Shares the launch URL as plain text through the system chooser, with the login title
            // as subject.
            loginCommonHeader.shareBtnClick = {
                val builder = ShareCompat.IntentBuilder.from(activity as MainActivity)
                builder.setSubject(getString(R.string.title_header_login))
                    .setText(urlLogin)
                    .setType("text/plain")
                builder.createChooserIntent()
                builder.startChooser()
            }
            // Footer arrows drive WebView history; their enabled state comes from the callbacks in
            // initView.
            loginFooter.onBrowserLeftBtnClick = {
                loginWebView.goBack()
            }
            loginFooter.onBrowserRightBtnClick = {
                loginWebView.goForward()
            }
        }
    }

    private fun initViewModel() {
        // Fetches only when stored article kinds exist and are empty; a null preference or null
        // data skips the fetch.
        if(PreferenceUtils.prefKindOfArticles?.data?.isEmpty() == true) viewModel.getJsonFile()
        // Only FetchJsonError leads to a dialog; other failures are ignored here.
        observe(viewModel.failure) {
            when (it) {
                is ConnectFailure.FetchJsonError -> {
                    val activity = activity as MainActivity
                    val title = resources.getString(R.string.json_load_error_title)
                    val message = resources.getString(R.string.json_load_error_message)
                    val btnText = resources.getString(R.string.json_load_error_btn)
                    activity.showErrorDialog(title, message, btnText)
                }
                else -> Unit
            }
        }
    }

    private fun refreshListener() {
        binding.apply {
            // A pull reloads the page; the spinner stops in onPageFinished.
            refreshView.setOnRefreshListener {
                loginWebView.reload()
            }
            // The page's own listener goes with its view.
            loginWebView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                refreshView.isEnabled = scrollY == 0
            }
        }
    }

    //back from login -> fragment before
    private fun backStackFromLoginFragment(){
        // Runs on the main looper after 1000 ms; if the fragment has left its activity by then,
        // activity is null and nothing is popped.
        Handler(Looper.getMainLooper()).postDelayed({
            activity?.supportFragmentManager?.popBackStack()
        }, 1000)
    }

    companion object {
        /**
         * Argument keys read from the bundle; IS_FORM_SUB_TITLE is what marks a campaign launch in
         * initView.
         */
        const val IS_FORM_SUB_TITLE = "IS_FORM_SUB_TITLE"
        const val IS_FROM_MY_CAR = "IS_FROM_MY_CAR"
        const val IS_FROM_SNS_POST = "IS_FROM_SNS_POST"
        const val TITLE = "TITLE"
    }
}
