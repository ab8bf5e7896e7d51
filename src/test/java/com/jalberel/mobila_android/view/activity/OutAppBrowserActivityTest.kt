package com.jalberel.mobila_android.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.view.custom.FileUploadDialog
import com.jalberel.mobila_android.view.fragment.HomeFragment
import com.jalberel.mobila_android.view.fragment.MenuFragment
import com.jalberel.mobila_android.view.fragment.click
import com.jalberel.mobila_android.view.fragment.find
import com.jalberel.mobila_android.view.fragment.fling
import com.jalberel.mobila_android.view.fragment.goTo
import com.jalberel.mobila_android.view.fragment.icon
import com.jalberel.mobila_android.view.fragment.pull
import com.jalberel.mobila_android.view.fragment.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class OutAppBrowserActivityTest : AppTest() {
    private val company = "https://www.carparts-corp.example/ja/company.html"

    /** The menu's company row opens this browser. */
    private fun openCompanyPage(): OutAppBrowserActivity {
        val main = launchMain()
        main.find<HomeFragment>()!!.binding.homeHeader.click(R.id.ic_menu)
        idle()
        main.find<MenuFragment>()!!.view!!.click(R.id.menu_5_1)
        return open(nextStarted()!!)
    }

    private val imageInput = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    private fun open(intent: Intent) =
        Robolectric.buildActivity(OutAppBrowserActivity::class.java, intent).setup().get().also { idle() }

    @Test
    fun menuPageLoadsReloadsSharesAndCloses() {
        val page = openCompanyPage()
        val web = page.binding.outAppBrowserWebview
        assertEquals(company, shadowOf(web).lastLoadedUrl)
        web.webViewClient.onPageFinished(web, company)
        assertEquals(company, page.binding.header.text(R.id.browser_header_url))

        page.binding.header.click(R.id.reload_btn)
        assertEquals(1, shadowOf(web).reloadInvocations)
        shadowOf(app).clearNextStartedActivities()
        page.binding.header.click(R.id.share_btn)
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(company, share.getStringExtra(Intent.EXTRA_TEXT))
        page.binding.header.click(R.id.x_btn)
        assertTrue(page.isFinishing)
    }

    @Test
    fun footerSwipesAndPullMoveAndReloadThePage() {
        val page = openCompanyPage()
        val web = page.binding.outAppBrowserWebview
        val footer = page.binding.outAppBrowserFooter
        val next = "https://www.carparts-corp.example/ja/history.html"
        shadowOf(web).pushEntryToHistory(company)
        goTo(web, next)
        assertEquals(R.drawable.ic_browser_bottom_left, footer.icon(R.id.app_left_btn))
        footer.click(R.id.app_left_btn)
        web.webViewClient.onPageFinished(web, company)
        assertEquals(company, web.url)
        assertEquals(R.drawable.ic_browser_bottom_right, footer.icon(R.id.app_right_btn))
        web.fling(600f, 100f)
        assertEquals(next, web.url)
        web.fling(100f, 600f)
        assertEquals(company, web.url)

        page.binding.refreshView.pull()
        assertEquals(1, shadowOf(web).reloadInvocations)
        web.webViewClient.onPageFinished(web, company)
        assertFalse(page.binding.refreshView.isRefreshing)
    }

    @Test
    fun pdfOnThePageOpensInTheViewer() {
        val page = openCompanyPage()
        val web = page.binding.outAppBrowserWebview
        val pdf = "https://www.carparts-corp.example/ja/report.pdf"
        web.webViewClient.onLoadResource(web, pdf)
        val viewer = open(nextStarted()!!)
        assertEquals("https://docs.google.com/gview?embedded=true&url=$pdf",
            shadowOf(viewer.binding.outAppBrowserWebview).lastLoadedUrl)
    }

    @Test
    fun pageFileInputGetsTheGalleryPickOrNothing() {
        val page = openCompanyPage()
        val web = page.binding.outAppBrowserWebview
        val answers = mutableListOf<Array<Uri>?>()
        fun choose(button: Int) {
            web.webChromeClient!!.onShowFileChooser(web, ValueCallback { answers += it }, imageInput)
            idle()
            page.find<FileUploadDialog>()!!.view!!.click(button)
            idle()
        }
        choose(R.id.btn_cancel)
        assertEquals(listOf<Array<Uri>?>(null), answers)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        choose(R.id.file_upload)
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        assertEquals(2, answers.size)
        assertTrue(File(answers[1]!!.single().path!!).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        assertNull(page.uploadMessage)
    }
}
