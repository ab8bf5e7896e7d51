/*
 * Shows a bottom-sheet login dialog that hosts a web view loading a login page, taken from the
 * "appLinksUrl" argument or from a fixed default. When the web view reports a login, the hosting
 * MainActivity's view model is asked to refresh the current user and to register the device with
 * the stored UUID and FCM token. An event-bus collector answers Login events by posting
 * AfterLogin, and closes the dialog on Logout events that come from the activity. Pull-to-refresh
 * reloads the page and is enabled only while the page is scrolled to the top.
 */
package com.jalberel.mobila_android.view.custom

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.api.ConnectFailure
import com.jalberel.mobila_android.api.observe
import com.jalberel.mobila_android.databinding.FragmentBottomDialogLoginBinding
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.utils.SwipeGestureDetector
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.viewModel.LoginViewModel
import kotlinx.coroutines.launch

class BottomDialogLogInFragment : BaseBottomDialogFragment<FragmentBottomDialogLoginBinding>() {
    private lateinit var gestureDetector: GestureDetector
    private val viewModel: LoginViewModel by viewModels()

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentBottomDialogLoginBinding,
    ) {
        // The default page is used when no arguments bundle was passed or when the bundle lacks
        // the key.
        val appLinksUrl = if (arguments != null && requireArguments().containsKey("appLinksUrl")) {
            requireArguments().getString("appLinksUrl")
        } else {
            "https://service.example/login/"
        }

        binding.loginCommonHeader.handleHeader(CustomCommonHeaderView.DIALOG_HEADER)
        binding.loginCommonHeader.setDialogHeaderTitle(getString(R.string.title_header_login))

        val ctx = requireContext()
        // Touches on the web view go through this detector from the touch listener below, so it
        // must be built before that listener is set.
        gestureDetector = GestureDetector(ctx, SwipeGestureDetector(binding.loginWebView))
        binding.loginWebView.loadPage(appLinksUrl!!, null)
        (activity as MainActivity).resetLoginWait()
        // Setup onLogInSuccess listener to refresh data from the API
        binding.loginWebView.logInListener = {
            (activity as MainActivity).viewModel.getSnsMe()
            (activity as MainActivity).viewModel.postSnsDevice(
                SnsDeviceRequest(
                    PreferenceUtils.prefUUID ?: "",
                    PreferenceUtils.prefFCMToken ?: "",
                    "android"
                )
            )
        }

        urlHandle(binding.loginWebView, binding.loginCommonHeader)

        // Returning the detector's result marks a touch it consumes as handled, so the web view
        // does not receive that touch.
        binding.loginWebView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // Close dialog header button
        binding.loginCommonHeader.xBtnClick = { this.dismiss() }

        // handle the login and logout events
        lifecycleScope.launch {
            // The collector runs in lifecycleScope, so it stops when the fragment's lifecycle is
            // destroyed.
            EventBus.events.collect { event ->
                if (event is CoroutineEvent.Login) {
                    // The post runs in its own coroutine, so the collect loop goes on without
                    // waiting for it.
                    lifecycleScope.launch {
                        EventBus.post(CoroutineEvent.AfterLogin())
                    }
                }

                if (event is CoroutineEvent.Logout) {
                    // Only logouts flagged as coming from the activity close the dialog; other
                    // Logout events are ignored here.
                    if (event.fromActivity) {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        initViewModel()
        refreshListener()
    }

    private fun initViewModel() {
        with(viewModel) {
            // The fetch runs only when the stored article kinds hold an empty list; a null
            // preference or null data gives null, which is not equal to true, so the fetch is
            // skipped.
            if (PreferenceUtils.prefKindOfArticles?.data?.isEmpty() == true) {
                getJsonFile()
            }
            observe(failure) {
                // Only the FetchJsonError failure shows a dialog; other failures are ignored here.
                if (it == ConnectFailure.FetchJsonError) {
                    (activity as MainActivity).showErrorDialog(
                        resources.getString(R.string.json_load_error_title),
                        resources.getString(R.string.json_load_error_message),
                        resources.getString(R.string.json_load_error_btn),
                    )
                }
            }
        }
    }

    private fun refreshListener() {
        with(binding) {
            // stop the refresh indicator when the page finishes loading
            loginWebView.onPageFinished = {
                refreshView.isRefreshing = false
            }

            // add listener to refresh webview when swipe down
            refreshView.setOnRefreshListener {
                // The spinner started by the swipe is cleared by the onPageFinished callback set
                // above.
                loginWebView.reload()
            }

            //pull to refresh
            refreshView.viewTreeObserver.addOnScrollChangedListener {
                // At scrollY 0 the refresh is enabled; at scrollY 120 it is disabled, so a
                // downward swipe scrolls the page back instead of reloading it.
                refreshView.isEnabled = loginWebView.scrollY == 0
            }
        }
    }

    override fun getDialogBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentBottomDialogLoginBinding.inflate(inflater, container, false)

    /**
     * Every dismissal through this method also reports finishDialog(false) to frgInterface, and
     * that includes the Logout path above.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        frgInterface!!.finishDialog(false)
    }
}
