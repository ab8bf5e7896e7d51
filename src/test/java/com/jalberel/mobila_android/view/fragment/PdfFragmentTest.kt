/*
 * Checks that a PDF address reached from an article opens PdfFragment, which loads an embedded
 * viewer with the PDF address as its url parameter, while its share, copy and open actions use the
 * PDF address itself.
 */
package com.jalberel.mobila_android.view.fragment

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.view.custom.BrowserFooterMenuDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PdfFragmentTest : AppTest() {
    private val pdf = "https://app.example/docs/guide.pdf"
    /**
     * Uri.encode percent-encodes the reserved characters, so a query in the PDF address stays
     * inside the url parameter rather than splitting into the viewer's own.
     */
    private val viewer = "https://docs.google.com/gview?embedded=true&url=${Uri.encode(pdf)}"

    @Test
    fun pdfFromAnArticleOpensInTheViewerWithReloadShareMenuAndClose() {
        val main = launchMain()
        val article = main.find<CategoryArticlesFragment>()!!.binding.articleWebView
        // Here the PDF is seen as a loaded resource; the second test reaches it through a request
        // instead.
        article.webViewClient.onLoadResource(article, pdf)
        idle()
        val page = main.find<PdfFragment>()!!
        val view = page.view!!
        assertEquals(viewer, shadowOf(page.binding.pdfBrowserWebview).lastLoadedUrl)
        assertEquals(app.getString(R.string.title_header_terms), view.text(R.id.browser_header_title))
        assertEquals(viewer, view.text(R.id.browser_header_url))

        view.click(R.id.reload_btn)
        assertEquals(1, shadowOf(page.binding.pdfBrowserWebview).reloadInvocations)
        // Earlier started intents are cleared so that the next one is the share's.
        shadowOf(app).clearNextStartedActivities()
        view.click(R.id.share_btn)
        // The started intent wraps the share intent in EXTRA_INTENT, as a chooser does.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(pdf, share.getStringExtra(Intent.EXTRA_TEXT))

        fun menu(button: Int) {
            view.click(R.id.browser_menu)
            idle()
            // The footer menu opens as a dialog in the page's child manager and is looked up
            // afresh for each button.
            page.childFragmentManager.find(BrowserFooterMenuDialog::class.java)!!.view!!.click(button)
            idle()
        }
        menu(R.id.btn_copy)
        assertEquals(pdf, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        menu(R.id.btn_open)
        assertEquals(pdf, shadowOf(app).nextStartedActivity.dataString)

        view.click(R.id.x_btn)
        idle()
        assertNull(main.find<PdfFragment>())
    }

    @Test
    fun aPdfAddressWithItsOwnQueryReachesTheViewerWhole() {
        val main = launchMain()
        goTo(main.find<CategoryArticlesFragment>()!!.binding.articleWebView, "$pdf?v=2&lang=ja")
        val loaded = shadowOf(main.find<PdfFragment>()!!.binding.pdfBrowserWebview).lastLoadedUrl
        // getQueryParameter decodes the parameter back to the whole address, its own query
        // included.
        assertEquals("$pdf?v=2&lang=ja", Uri.parse(loaded).getQueryParameter("url"))
    }
}
