/*
 * Tests AppBrowserFragment, the in-app browser used for search results and for pages pushed with
 * transitToFragmentWithSlideUp. openSearch searches "tire" from MainActivity and returns the
 * fragment that the search adds. The tests move the WebView with shadow history, goTo and
 * hand-called client callbacks, then read the footer icons to see whether back and forward are
 * available. They also cover pull-to-refresh following the scroll, the per-page logo probe, and
 * camera grants when the fragment is hosted by OutAppBrowserActivity.
 */
package com.jalberel.mobila_android.view.fragment

import android.Manifest.permission.CAMERA
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.CameraRequest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.view.activity.OutAppBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AppBrowserFragmentTest : AppTest() {
    /**
     * The URL a search for "tire" must load.
     */
    private val searchUrl = "https://app.example/search/?word=tire"

    private fun openSearch(): AppBrowserFragment {
        val main = launchMain()
        main.search("tire")
        idle()
        return main.find<AppBrowserFragment>()!!
    }

    @Test
    fun searchResultsPageReloadsByButtonOrPullAndCloses() {
        val page = openSearch()
        val web = page.binding.appBrowserWebview
        assertEquals(searchUrl, shadowOf(web).lastLoadedUrl)
        assertEquals(app.getString(R.string.title_header_search), page.view!!.text(R.id.app_browser_header_title_text))
        // The button reloads once and the pull reloads again, so the count goes from 1 to 2.
        page.view!!.click(R.id.app_reload_btn)
        assertEquals(1, shadowOf(web).reloadInvocations)
        page.binding.refreshView.pull()
        assertEquals(2, shadowOf(web).reloadInvocations)
        // Finishing the page must stop the refresh spinner.
        web.webViewClient.onPageFinished(web, searchUrl)
        assertFalse(page.binding.refreshView.isRefreshing)
        // The activity is kept before closing, because the fragment leaves it once X is tapped.
        val main = page.requireActivity()
        page.view!!.click(R.id.app_x_btn)
        idle()
        // After X and idle, the activity holds no AppBrowserFragment.
        assertNull(main.find<AppBrowserFragment>())
    }

    @Test
    fun footerAndSwipesMoveThroughHistoryAndShowWhatIsLeft() {
        val page = openSearch()
        val web = page.binding.appBrowserWebview
        val footer = page.binding.appBrowserFooter
        // With history [search, goods] after goTo, back is active and forward shows the inactive
        // icon. After going back the two icons swap.
        shadowOf(web).pushEntryToHistory(searchUrl)
        goTo(web, "https://app.example/car_goods/12/")
        assertEquals(R.drawable.ic_browser_bottom_left, footer.icon(R.id.app_left_btn))
        assertEquals(R.drawable.ic_browser_bottom_right_inactive, footer.icon(R.id.app_right_btn))

        footer.click(R.id.app_left_btn)
        web.webViewClient.onPageFinished(web, web.url)
        assertEquals(searchUrl, web.url)
        assertEquals(R.drawable.ic_browser_bottom_left_inactive, footer.icon(R.id.app_left_btn))
        assertEquals(R.drawable.ic_browser_bottom_right, footer.icon(R.id.app_right_btn))

        web.fling(600f, 100f) // leftward: forward
        assertEquals("https://app.example/car_goods/12/", web.url)
        web.fling(100f, 600f) // rightward: back
        assertEquals(searchUrl, web.url)
    }

    @Test
    fun pullFollowsThePageScrollAndARemadeViewLeavesTheOldOneBehind() {
        val page = openSearch()
        val old = page.binding.refreshView
        // remakeView gives the fragment a new binding. The old refresh view is then disabled by
        // hand, and the last assertion shows that scrolling back to the top leaves it disabled, so
        // only the new view follows the scroll.
        page.remakeView()
        old.isEnabled = false
        val web = page.binding.appBrowserWebview
        // A scroll, then the window tells its scroll listeners, as its root does on the next frame.
        val scroll = { y: Int ->
            web.scrollTo(0, y)
            ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }
                .invoke(page.requireView().viewTreeObserver)
        }
        // At y 200 the pull must be disabled, and back at y 0 it must be enabled again.
        scroll(200)
        assertFalse(page.binding.refreshView.isEnabled)
        scroll(0)
        assertTrue(page.binding.refreshView.isEnabled)
        assertFalse(old.isEnabled)
    }

    @Test
    fun aPageGivingTheLogoShownAlreadyIsProbedAgainOnItsNextPage() {
        val main = launchMain()
        val logo = "https://app.example/img/logo.png"
        // The page is opened with its title hidden and an image URL. That logo URL is what the
        // probe result is compared with.
        main.transitToFragmentWithSlideUp(AppBrowserFragment(), R.id.main_container, "logo", bundle = Bundle().apply {
            putString(AppBrowserFragment.URL, searchUrl)
            putBoolean(AppBrowserFragment.HIDE_TITLE, true)
            putString(AppBrowserFragment.IMAGE_URL, logo)
        })
        idle()
        val web = main.find<AppBrowserFragment>()!!.binding.appBrowserWebview
        goTo(web, "https://app.example/alliance/1/")
        // The callback of the JavaScript probe that the first page ran.
        val probe = shadowOf(web).lastEvaluatedJavascriptCallback
        web.answer("\"$logo\"") // JSON-encoded, as evaluateJavascript hands it over
        goTo(web, "https://app.example/alliance/2/")
        // The next page must run a new probe, so an earlier result does not stop later pages from
        // being checked.
        assertNotSame(probe, shadowOf(web).lastEvaluatedJavascriptCallback)
    }

    @Test
    fun theAddCarPageInTheOutOfAppBrowserAsksForTheCameraThatOnlyTheServiceGets() {
        val host = Robolectric.buildActivity(OutAppBrowserActivity::class.java,
            Intent(app, OutAppBrowserActivity::class.java).putExtra(OutAppBrowserActivity.URL, searchUrl)).setup().get()
        // IS_OUT_APP_BROWSER_ACTIVITY marks the fragment as hosted by the out-of-app browser, in
        // that activity's container.
        host.transitToFragmentWithSlideUp(AppBrowserFragment(), R.id.out_app_browser_container, "add", bundle = Bundle().apply {
            putString(AppBrowserFragment.URL, "https://service.example/mypage/")
            putBoolean("IS_OUT_APP_BROWSER_ACTIVITY", true)
        })
        idle()
        val web = host.find<AppBrowserFragment>()!!.binding.appBrowserWebview
        goTo(web, "https://service.example/mypage/mycar/add/")
        // Going to the add-car path must request CAMERA from the host activity.
        assertEquals(listOf(CAMERA), shadowOf(host).lastRequestedPermission.requestedPermissions.toList())
        // Only the https service origin gets video capture. Another host, or http on the same
        // host, gets nothing, so both scheme and host must match.
        val granted = listOf("https://service.example/", "https://ads.example/", "http://service.example/").map {
            CameraRequest(it).apply { web.webChromeClient!!.onPermissionRequest(this) }.granted
        }
        assertEquals(listOf(listOf(RESOURCE_VIDEO_CAPTURE), emptyList(), emptyList()), granted)
    }
}
