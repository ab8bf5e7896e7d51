/*
 * Shows a notification web page inside a bottom dialog, with a dialog-style header,
 * pull-to-refresh and swipe gestures. initView loads the page, wires the header's tab and close
 * callbacks, routes web view touches through a GestureDetector and registers the refresh
 * listeners. It also collects the app event bus, so a logout raised from the activity closes the
 * dialog. Pulling to refresh and stopping the fragment both ask MainActivity's view model for the
 * unread count, so the host activity must be a MainActivity.
 */
package com.jalberel.mobila_android.view.fragment

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.FragmentNotificationBinding
import com.jalberel.mobila_android.models.PathType
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.SwipeGestureDetector
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.custom.BaseBottomDialogFragment
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import kotlinx.coroutines.launch

class NotificationFragment : BaseBottomDialogFragment<FragmentNotificationBinding>() {

    private lateinit var gestureDetector: GestureDetector

    override fun initView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        binding: FragmentNotificationBinding
    ) {
        // Without a "url" argument, the path from PathType.NOTIFICATION is used.
        val url = arguments?.getString("url") ?: PathType.NOTIFICATION.getPath()
        // Relative paths are resolved against the site root
        val fullUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
            url
        } else {
            "https://portal.example" + url
        }
        binding.notificationWebView.loadPage(fullUrl, null)
        binding.notificationHeader.handleHeader(CustomCommonHeaderView.DIALOG_HEADER)
        //Set header title
        binding.notificationHeader.setDialogHeaderTitle(getString(R.string.title_header_notice))
        gestureDetector =
            GestureDetector(
                requireContext(),
                SwipeGestureDetector(binding.notificationWebView)
            )
        binding.apply {
            // A header tab change loads that tab's address in the same web view, replacing the
            // current page.
            notificationHeader.changeTab = {
                notificationWebView.loadPage(it, null)
            }
            urlHandle(
                notificationWebView,
                notificationHeader,
                R.id.notification_container,
                true
            )
            // Every touch goes to the detector first; when it returns true the event is consumed
            // and the web view does not handle it.
            notificationWebView.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
            }
            notificationHeader.xBtnClick = {
                this@NotificationFragment.dismiss()
            }
        }
        refreshListener()
        // Collection lives in the fragment's lifecycleScope. Only Logout events with fromActivity
        // set dismiss, and dismissAllowingStateLoss still closes the dialog after state has been
        // saved.
        lifecycleScope.launch {
            EventBus.events.collect { event ->
                if (event is CoroutineEvent.Logout && event.fromActivity) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun refreshListener() {
        val binding = this.binding
        binding.apply {
            // The spinner is cleared whenever a load finishes, including reloads started by a
            // pull.
            notificationWebView.onPageFinished = {
                refreshView.isRefreshing = false
            }
            refreshView.setOnRefreshListener {
                notificationWebView.reload()
                (activity as MainActivity).viewModel.getUnReadCount()
            }
            // Refresh is enabled only while the page is at the top (scrollY 0), so a downward drag
            // mid-page scrolls the page instead of refreshing.
            refreshView.viewTreeObserver.addOnScrollChangedListener {
                refreshView.isEnabled = notificationWebView.scrollY == 0
            }
        }
    }

    override fun getDialogBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNotificationBinding {
        return FragmentNotificationBinding.inflate(inflater, container, false)
    }

    /**
     * Each time the dialog stops, the unread count is requested again.
     */
    override fun onStop() {
        super.onStop()
        (activity as MainActivity).viewModel.getUnReadCount()
    }

}
