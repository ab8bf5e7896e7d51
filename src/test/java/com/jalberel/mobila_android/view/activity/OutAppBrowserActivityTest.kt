/*
 * Tests OutAppBrowserActivity: a WebView page with a header (URL, reload, share, close), footer
 * back and forward buttons, pull-to-refresh, camera grants and PDF handling. Most tests reach it
 * the way a user does: openCompanyPage taps the menu's company row and builds the activity from
 * the intent that MainActivity started. open builds it straight from any intent. Page progress is
 * driven by calling the WebViewClient and WebChromeClient callbacks by hand, because the shadowed
 * WebView only records loads.
 */
package com.jalberel.mobila_android.view.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.CameraRequest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.PreferenceUtils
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class OutAppBrowserActivityTest : AppTest() {
    /**
     * The page the menu row opens. It serves as the expected first URL and as a history entry in
     * the footer test.
     */
    private val company = "https://www.carparts-corp.example/ja/company.html"

    /** The menu's company row opens this browser. */
    private fun openCompanyPage(): OutAppBrowserActivity {
        val main = launchMain()
        // The menu sheet is opened from the home header, and idle() lets its transaction run
        // before the row is looked up.
        main.find<HomeFragment>()!!.binding.homeHeader.click(R.id.ic_menu)
        idle()
        main.find<MenuFragment>()!!.view!!.click(R.id.menu_5_1)
        // nextStarted() returns the intent MainActivity started. The !! fails the test if tapping
        // the row started nothing.
        return open(nextStarted()!!)
    }

    private fun open(intent: Intent) =
        Robolectric.buildActivity(OutAppBrowserActivity::class.java, intent).setup().get().also { idle() }

    @Test
    fun menuPageLoadsReloadsSharesAndCloses() {
        val page = openCompanyPage()
        val web = page.binding.outAppBrowserWebview
        assertEquals(company, shadowOf(web).lastLoadedUrl)
        // onPageFinished is called by hand, and only after it does the header show the page URL.
        web.webViewClient.onPageFinished(web, company)
        assertEquals(company, page.binding.header.text(R.id.browser_header_url))

        page.binding.header.click(R.id.reload_btn)
        assertEquals(1, shadowOf(web).reloadInvocations)
        // Clearing the queued intents makes the next started activity the share chooser rather
        // than something started earlier.
        shadowOf(app).clearNextStartedActivities()
        page.binding.header.click(R.id.share_btn)
        // The share intent arrives wrapped as EXTRA_INTENT inside a chooser, so the URL is read
        // from the inner intent.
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
        // With the company page pushed first, goTo leaves the history as [company, next]. That
        // makes back possible, which the active left icon confirms.
        shadowOf(web).pushEntryToHistory(company)
        goTo(web, next)
        assertEquals(R.drawable.ic_browser_bottom_left, footer.icon(R.id.app_left_btn))
        footer.click(R.id.app_left_btn)
        web.webViewClient.onPageFinished(web, company)
        assertEquals(company, web.url)
        assertEquals(R.drawable.ic_browser_bottom_right, footer.icon(R.id.app_right_btn))
        // A fling from 600 to 100 (leftward) moves forward to next, and the reverse fling moves
        // back to company, the same mapping as in AppBrowserFragmentTest.
        web.fling(600f, 100f)
        assertEquals(next, web.url)
        web.fling(100f, 600f)
        assertEquals(company, web.url)

        // Pulling reloads the page once. The next onPageFinished must stop the refresh spinner.
        page.binding.refreshView.pull()
        assertEquals(1, shadowOf(web).reloadInvocations)
        web.webViewClient.onPageFinished(web, company)
        assertFalse(page.binding.refreshView.isRefreshing)
    }

    @Test
    fun addingACarAsksForTheCameraAndOnlyTheMyCarServiceGetsIt() {
        val page = open(Intent(app, OutAppBrowserActivity::class.java)
            .putExtra(OutAppBrowserActivity.URL, "https://service.example/mypage/mycar/add/"))
        // Just opening the add-car URL makes the activity request the CAMERA permission.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(page).lastRequestedPermission.requestedPermissions.toList())
        val web = page.binding.outAppBrowserWebview
        // A CameraRequest is handed to onPermissionRequest for each origin. Only the service
        // origin is granted video capture; the company site is granted nothing.
        val granted = listOf("https://service.example", company).map {
            CameraRequest(it).apply { shadowOf(web).webChromeClient.onPermissionRequest(this) }.granted
        }
        assertEquals(listOf(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), emptyList()), granted)
    }

    @Test
    fun pdfOnThePageOpensInTheViewerAndLogoutClosesThePage() {
        PreferenceUtils.prefToken = "token-hanako"
        val page = openCompanyPage()
        val web = page.binding.outAppBrowserWebview
        val pdf = "https://www.carparts-corp.example/ja/report.pdf"
        // Loading a .pdf resource makes the page start another OutAppBrowserActivity. Its URL is
        // the viewer address with the PDF URL encoded into the url parameter.
        web.webViewClient.onLoadResource(web, pdf)
        val viewer = open(nextStarted()!!)
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdf),
            shadowOf(viewer.binding.outAppBrowserWebview).lastLoadedUrl)
        // Reaching the logout URL must clear the stored token and finish the browser.
        goTo(web, "https://app.example/logout/")
        assertEquals("", PreferenceUtils.prefToken)
        assertTrue(page.isFinishing)
    }
}
