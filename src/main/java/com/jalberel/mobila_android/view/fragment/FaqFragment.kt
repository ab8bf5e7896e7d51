/*
 * Presents the FAQ page in a bottom dialog with a web view, a dialog-style header whose close
 * button dismisses it, and swipe gestures on the page. Each touch on the web view goes to a
 * GestureDetector built around SwipeGestureDetector, and the detector's return value decides
 * whether the event is consumed. The dialog also closes itself when a logout event marked
 * fromActivity arrives on the EventBus.
 */
package com.jalberel.mobila_android.view.fragment

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.FragmentFaqBinding
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.SwipeGestureDetector
import com.jalberel.mobila_android.view.custom.BaseBottomDialogFragment
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import kotlinx.coroutines.launch

class FaqFragment : BaseBottomDialogFragment<FragmentFaqBinding>() {

    private lateinit var gestureDetector: GestureDetector

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentFaqBinding
    ) {
        // Built before the touch listener is set, because touching the lateinit field before
        // assignment would throw.
        gestureDetector = GestureDetector(
            requireContext(),
            SwipeGestureDetector(binding.faqWebView)
        )
        binding.faqCommonHeader.handleHeader(CustomCommonHeaderView.DIALOG_HEADER)
        binding.faqCommonHeader.setDialogHeaderTitle(getString(R.string.title_header_qa))
        binding.faqWebView.loadPage.invoke("https://app.example/faq/", null)
        urlHandle(binding.faqWebView, binding.faqCommonHeader, R.id.faq_container, false, isFromMap = true)
        binding.faqWebView.setOnTouchListener { _, ev ->
            return@setOnTouchListener gestureDetector.onTouchEvent(ev)
        }
        binding.faqCommonHeader.xBtnClick = {
            dismiss()
        }
        binding.faqWebView.isMap = true
        lifecycleScope.launch {
            EventBus.events.collect {
                // dismissAllowingStateLoss lets the dialog close even after its state has been
                // saved; this collector runs on the fragment's lifecycleScope rather than the
                // view's, so it lasts until the fragment is destroyed.
                if (it is CoroutineEvent.Logout && it.fromActivity) {
                    this@FaqFragment.dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun getDialogBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFaqBinding {
        return FragmentFaqBinding.inflate(inflater, container, false)
    }
}
