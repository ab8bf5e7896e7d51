/*
 * Shows a web page inside a child fragment of HomeFragment, starting from the URL that newInstance
 * stores in the arguments bundle. initView asks the activity's view model for the unread count. It
 * ties the web view to the parent HomeFragment's header and calls getSnsMe whenever the user logs
 * in or out. setUrl lets other code load a different page once the view exists, while
 * pull-to-refresh and the campaign-login event both go back to the starting URL. The fragment must
 * sit under a HomeFragment inside a MainActivity, because both are cast without a check.
 */
package com.jalberel.mobila_android.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.FragmentCategoryArticlesBinding
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.view.activity.MainActivity
import kotlinx.coroutines.launch

class CategoryArticlesFragment : BaseFragment<FragmentCategoryArticlesBinding>() {

    /**
     * Does nothing until initView replaces it, so a call made before the view is created is
     * silently dropped; after that it loads the given URL in this view's web view.
     */
    var setUrl : (String) -> Unit = {}

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentCategoryArticlesBinding,
        savedInstanceState: Bundle?
    ) {
        (activity as MainActivity).viewModel.getUnReadCount()

        arguments?.let { bundle ->
            val url = bundle.getString(ARG_URL) ?: ""
            binding.articleWebView.loadPage.invoke(url, null)
        }

        setUrl = { url ->
            binding.articleWebView.loadPage.invoke(url, null)
        }

        setHamburgerMenuHeader(
            (parentFragment as HomeFragment).binding.homeHeader,
            binding.articleWebView,
            R.id.home_container
        )
        urlHandle(
            binding.articleWebView,
            (parentFragment as HomeFragment).binding.homeHeader,
            R.id.home_container,
            false,
            false,
            false,
            true
        )
        // After login, the device is registered with the stored UUID and FCM token, each falling
        // back to an empty string when unset, along with the platform tag "android".
        binding.articleWebView.logInListener = {
            val context = activity as MainActivity
            context.viewModel.getSnsMe()
            val uuId = PreferenceUtils.prefUUID ?: ""
            val fcmToken = PreferenceUtils.prefFCMToken ?: ""
            context.viewModel.postSnsDevice(SnsDeviceRequest(uuId, fcmToken, "android"))
        }
        binding.articleWebView.logOutListener = {
            val context = activity as MainActivity
            context.viewModel.getSnsMe()
        }
        refreshListener()
        // AfterLogin and Logout reload whatever page is showing, while LoginFromCampaignDialog
        // returns to the starting URL from the arguments. The collector ends with this view.
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.events.collect {
                if (it is CoroutineEvent.AfterLogin || it is CoroutineEvent.Logout) {
                    binding.articleWebView.reload()
                }
                if (it is CoroutineEvent.LoginFromCampaignDialog) {
                    arguments?.let { bundle ->
                        val url = bundle.getString(ARG_URL) ?: ""
                        binding.articleWebView.loadPage.invoke(url, null)
                    }
                }
            }
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCategoryArticlesBinding {
        return FragmentCategoryArticlesBinding.inflate(inflater, container, false)
    }

    /**
     * Ties the refresh spinner to page loading: each finished page stops it, and a pull reloads
     * the starting URL from the arguments rather than the current page.
     */
    private fun refreshListener() {
        binding.apply {
            articleWebView.onPageFinished = {
                refreshView.isRefreshing = false
            }
            refreshView.setOnRefreshListener {
                arguments?.let { bundle ->
                    val url = bundle.getString(ARG_URL) ?: ""
                    binding.articleWebView.loadPage.invoke(url, null)
                }
            }
            // Pull-to-refresh is only enabled while the page is scrolled to the top. The page's
            // own listener goes with its view.
            articleWebView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                refreshView.isEnabled = scrollY == 0
            }
        }
    }

    companion object {
        const val ARG_URL = "ARG_URL"

        /**
         * Keeps the URL under ARG_URL so it survives fragment re-creation; initView, the refresh
         * listener and the campaign-login collector all read it back from there.
         */
        fun newInstance(url: String) = CategoryArticlesFragment().apply {
            val bundle = Bundle()
            bundle.putString(ARG_URL, url)
            arguments = bundle
        }
    }
}
