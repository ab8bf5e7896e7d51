package com.jalberel.mobila_android.view.fragment

import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AppBrowserFragmentTest : AppTest() {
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
        page.view!!.click(R.id.app_reload_btn)
        assertEquals(1, shadowOf(web).reloadInvocations)
        page.binding.refreshView.pull()
        assertEquals(2, shadowOf(web).reloadInvocations)
        web.webViewClient.onPageFinished(web, searchUrl)
        assertFalse(page.binding.refreshView.isRefreshing)
        val main = page.requireActivity()
        page.view!!.click(R.id.app_x_btn)
        idle()
        assertNull(main.find<AppBrowserFragment>())
    }

    @Test
    fun footerAndSwipesMoveThroughHistoryAndShowWhatIsLeft() {
        val page = openSearch()
        val web = page.binding.appBrowserWebview
        val footer = page.binding.appBrowserFooter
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
}
