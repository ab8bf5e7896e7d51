/*
 * Drives MainActivity's bottom tabs and checks three things: which pager page each tab selects,
 * what that page's WebView loads, and what a second tap on the same tab does. Pages are found
 * through the fragment tags "f<index>". Home is the exception: its inner top and news pages sit
 * under the home fragment's child manager with the same tag scheme. Each test goes through
 * start(), which grants the notification permission plus any extra permissions before launchMain.
 */
package com.jalberel.mobila_android.view.activity

import android.Manifest
import android.content.pm.PackageManager
import android.webkit.WebView
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.view.fragment.LoginFragment
import com.jalberel.mobila_android.view.fragment.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MainActivityNavigationTest : AppTest() {

    @Test
    fun tabsSelectTheirPagesAndASecondTapReturnsToTheStartPage() {
        // A token set before launch puts the session in the signed-in state.
        // myCarOpensTheLoginFirstWhenSignedOut shows that without one, My Car opens the login page
        // instead of its tab.
        PreferenceUtils.prefToken = "token-hanako"
        // Location is granted up front so the Map tab can be checked here without the permission
        // request that mapAsksForTheLocation covers.
        val main = start(Manifest.permission.ACCESS_FINE_LOCATION)
        // Each Tab destructures by declaration order into button id, expected pager index, WebView
        // id, start URL and header title string. For example, the SNS button must select page 1
        // and load its start URL there.
        for ((tab, index, webId, startUrl, title) in listOf(
            Tab(R.id.ic_sns_field, 1, R.id.sns_web_view, "https://app.example/sns/", R.string.title_header_sns),
            Tab(R.id.ic_my_car_field, 3, R.id.my_car_web_view, "https://service.example/mycar/", R.string.title_header_my_car),
            Tab(R.id.ic_map_field, 4, R.id.map_web_view, "https://drive-portal.example/map/", R.string.title_header_map),
        )) {
            main.tap(tab)
            assertEquals(index, main.binding.fragmentContents.currentItem)
            val web = main.page(index, webId)
            assertEquals(startUrl, shadowOf(web).lastLoadedUrl)
            // The header title is read from the page fragment's own view, looked up by tag
            // "f$index", not from the activity's view.
            assertEquals(app.getString(title), main.supportFragmentManager.findFragmentByTag("f$index")!!.requireView().text(R.id.main_sub_title_jp_text))
            // Moving the page away from its start URL gives the second tap something to undo. The
            // assertion after it expects the start URL to be loaded again.
            web.loadUrl(startUrl + "detail/1/")
            main.tap(tab)
            assertEquals(startUrl, shadowOf(web).lastLoadedUrl)
        }
        // Home: a tap while its top page has moved on returns it to the top and refreshes the next pages.
        main.tap(R.id.ic_home_field)
        assertEquals(0, main.binding.fragmentContents.currentItem)
        val home = main.supportFragmentManager.findFragmentByTag("f0")!!
        val top = home.childFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<WebView>(R.id.article_web_view)!!
        val news = home.childFragmentManager.findFragmentByTag("f1")!!.requireView().findViewById<WebView>(R.id.article_web_view)!!
        // The shadow WebView only has history that is pushed by hand, so the top page's start URL
        // and an article are pushed to make the top page look as if it has moved on.
        shadowOf(top).pushEntryToHistory(shadowOf(top).lastLoadedUrl)
        shadowOf(top).pushEntryToHistory("https://articles.example/car_news/1/")
        top.loadUrl("https://articles.example/car_news/1/")
        main.tap(R.id.ic_home_field)
        // The second Home tap must load the top page's root URL, clear its history and reload the
        // next page (tag f1) exactly once.
        assertEquals("https://articles.example/", shadowOf(top).lastLoadedUrl)
        assertTrue(shadowOf(top).wasClearHistoryCalled())
        assertEquals(1, shadowOf(news).reloadInvocations)
    }

    @Test
    fun myCarOpensTheLoginFirstWhenSignedOut() {
        val main = start()
        main.tap(R.id.ic_my_car_field)
        val login = main.supportFragmentManager.findFragmentById(R.id.main_container) as LoginFragment
        assertTrue(login.requireArguments().getBoolean("IS_FROM_MY_CAR"))
        assertEquals(0, main.binding.fragmentContents.currentItem)
    }

    @Test
    fun mapAsksForTheLocation() {
        val main = start()
        main.tap(R.id.ic_map_field)
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("許可されました。", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The field order must match the destructuring in the tab loop: id, index, webId, startUrl,
     * title.
     */
    private data class Tab(val id: Int, val index: Int, val webId: Int, val startUrl: String, val title: Int)

    /** The app started with the notification permission (and [granted]) already given, as after a first run. */
    private fun start(vararg granted: String): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, *granted)
        return launchMain()
    }


    /**
     * Finds a WebView inside the pager page tagged "f$index". The !! make a missing fragment or
     * view fail the test at the lookup itself.
     */
    private fun MainActivity.page(index: Int, webId: Int) =
        supportFragmentManager.findFragmentByTag("f$index")!!.requireView().findViewById<WebView>(webId)!!
}
