/*
 * Checks the home screen's category tabs and the article web view under each tab page, reading
 * each web view's loaded URL and reload count from its Robolectric shadow. start() grants the
 * notification permission, launches the main activity and returns the home fragment tagged "f0".
 * article() finds page n's web view under the tag "f" plus n in that fragment's child manager.
 * follow() leaves a two-entry history, so the reselect and refresh checks can tell a category's
 * start page from a linked page.
 */
package com.jalberel.mobila_android.view.fragment

import android.Manifest
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.view.custom.CustomWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeFragmentTest : AppTest() {

    @Test
    fun categoryTabsFromTheArticleKindsSelectTheirPages() {
        val home = start()
        val tabs = home.requireView().findViewById<TabLayout>(R.id.category_tab)!!
        // The labels come back in tab order, index 0 first, so a reordered or missing category
        // fails here.
        assertEquals(listOf("トップ", "ニュース", "カー用品", "ドライブ", "アウトドア", "ゴルフ"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Pages 0 and 1 have loaded their start URLs before any tab is tapped; page 2 is only
        // checked after its tab is selected.
        assertEquals("https://articles.example/", shadowOf(home.article(0)).lastLoadedUrl)
        assertEquals("https://articles.example/car_news/", shadowOf(home.article(1)).lastLoadedUrl)
        tabs.getTabAt(2)!!.select()
        idle()
        assertEquals(2, home.requireView().findViewById<ViewPager2>(R.id.pager)!!.currentItem)
        assertEquals("https://articles.example/car_goods/", shadowOf(home.article(2)).lastLoadedUrl)
    }

    @Test
    fun reselectingATabReturnsToItsCategoryStartOrReloads() {
        val home = start()
        val tab = home.requireView().findViewById<TabLayout>(R.id.category_tab)!!.getTabAt(1)!!
        tab.select()
        idle()
        val news = home.article(1)
        // The count is taken after the first selection, so only the reselect below adds to it.
        val reloads = shadowOf(news).reloadInvocations
        tab.select()
        assertEquals(reloads + 1, shadowOf(news).reloadInvocations)
        // With a linked page on top of the history, a reselect loads the category start URL
        // instead of reloading.
        news.follow("https://articles.example/car_news/123/")
        tab.select()
        assertEquals("https://articles.example/car_news/", shadowOf(news).lastLoadedUrl)
    }

    @Test
    fun pullToRefreshReopensTheStartPageAndStopsWhenItLoads() {
        val home = start()
        val top = home.article(0)
        top.follow("https://articles.example/car_news/123/")
        val refresh = home.childFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_view)!!
        // The finger's pull: the spinner shows and the layout calls the listener the page set.
        refresh.pull()
        assertEquals("https://articles.example/", shadowOf(top).lastLoadedUrl)
        // The page finishing its start URL is what ends the spinner.
        top.webViewClient.onPageFinished(top, "https://articles.example/")
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun articlePagesReloadOnLogout() {
        // The reload after a login is LoginFragmentTest's; a logout link on an article page reloads every page.
        val home = start()
        val top = home.article(0)
        // Reads fresh counts for pages 0 to 2 on every call, so the wait below sees reloads as
        // they land.
        val reloads = { (0..2).map { shadowOf(home.article(it)).reloadInvocations } }
        val before = reloads()
        top.setUrl("https://articles.example/logout/")
        // The block yields the list only once every page's count exceeds its earlier count, and
        // null otherwise, so the !! fails unless all three pages reloaded.
        runUntil { reloads().takeIf { now -> now.indices.all { now[it] > before[it] } } }!!
    }

    private fun start(): HomeFragment {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return launchMain().supportFragmentManager.findFragmentByTag("f0") as HomeFragment
    }

    private fun HomeFragment.article(page: Int) =
        childFragmentManager.findFragmentByTag("f$page")!!.requireView().findViewById<CustomWebView>(R.id.article_web_view)!!

    /** The page follows a link, so the web view has history to go back through. */
    private fun WebView.follow(url: String) {
        // The current URL goes in first, so the history holds the start page beneath the linked
        // one.
        shadowOf(this).pushEntryToHistory(shadowOf(this).lastLoadedUrl)
        shadowOf(this).pushEntryToHistory(url)
        loadUrl(url)
    }
}
