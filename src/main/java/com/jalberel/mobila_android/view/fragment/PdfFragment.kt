/*
 * Displays a PDF inside a hosted viewer page in a web view, framed by a browser-style header and
 * footer. The document address comes from the PDF_URL argument; when it is absent, an empty value
 * is encoded into the viewer address. initView loads the page and sets up the header, footer and
 * logo, then initListener wires the header buttons and the footer menu dialog. Share, open and
 * copy all use the raw document address, while the header shows the viewer address.
 */
package com.jalberel.mobila_android.view.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.databinding.FragmentPdfBinding
import com.jalberel.mobila_android.utils.UrlHandle
import com.jalberel.mobila_android.view.activity.BaseDataBindingActivity
import com.jalberel.mobila_android.view.custom.BrowserFooterMenuDialog
import com.jalberel.mobila_android.view.custom.CustomBrowserBottomView
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView

class PdfFragment : BaseFragment<FragmentPdfBinding>() {
    companion object {
        const val PDF_URL = "PDF_URL"
    }

    /**
     * One dialog instance lives as long as the fragment; its callbacks are set in initListener and
     * reused on every show.
     */
    private val dialog = BrowserFooterMenuDialog()
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        binding: FragmentPdfBinding,
        savedInstanceState: Bundle?
    ) {
        // The PDF is shown through the Google Docs viewer. The document address is appended to it
        // URL-encoded, so its own query stays inside the viewer's url parameter.
        val url = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(arguments?.getString(PDF_URL) ?: "")
        binding.header.handleHeader(CustomCommonHeaderView.BROWSER_HEADER)
        binding.pdfBrowserWebview.loadPage(url, null)
        binding.header.setBrowserHeaderTitle(
            resources.getString(R.string.title_header_terms),
            url
        )
        binding.pdfBrowserFooter.handleFooter(CustomBrowserBottomView.BROWSER)
        handleAllianceLogo(
            binding.pdfBrowserWebview, binding.header
        )
        initListener()
    }

    override fun getFragmentBinding(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?
    ): FragmentPdfBinding {
        return FragmentPdfBinding.inflate(inflater, container, false)
    }

    private fun initListener() {
        // The argument is read again without encoding, so the callbacks below act on the document
        // itself rather than on the viewer page.
        val url = arguments?.getString(PDF_URL) ?: ""
        val binding = this.binding
        binding.apply {
            header.apply {
                // Closing pops the activity's back stack.
                xBtnClick = {
                    activity?.supportFragmentManager?.popBackStack()
                }
                reloadBtnClick = {
                    pdfBrowserWebview.reload()
                }
                // The builder needs the host cast to BaseDataBindingActivity; the subject is the
                // terms title and the text is the document address.
                shareBtnClick = {
                    val shareIntent = ShareCompat.IntentBuilder.from(activity as BaseDataBindingActivity<*, *>)
                    shareIntent
                        .setSubject(this@PdfFragment.resources.getString(R.string.title_header_terms))
                        .setText(url)
                        .setType("text/plain")
                        .createChooserIntent()
                    shareIntent.startChooser()
                }
            }
            // childFragmentManager ties the menu dialog to this fragment.
            pdfBrowserFooter.onBrowserMenuClick = {
                dialog.show(childFragmentManager, dialog.tag)
            }
        }
        dialog.onClickOpenBtn = {
            UrlHandle.openUrl(url, activity)
        }
        // The document address goes to the clipboard as plain text labeled "mobila copied".
        dialog.onClickCopyBtn = {
            val clipboard = context?.getSystemService(android.content.Context.CLIPBOARD_SERVICE)
                    as android.content.ClipboardManager
            val clip = android.content.ClipData.newPlainText("mobila copied", url)
            clipboard.setPrimaryClip(clip)
        }
    }
}
