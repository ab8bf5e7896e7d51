/*
 * Tests the shared header on MainActivity's Home page: the search field, the bell and the menu
 * icon. Searches are checked through the AppBrowserFragments they add, by parsing each fragment's
 * URL and TITLE arguments. Opened sheets are found by recursively walking the activity's and the
 * home fragment's fragment managers for a showing BaseBottomDialogFragment.
 */
package com.jalberel.mobila_android.view.custom

import android.Manifest
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.fragment.AppBrowserFragment
import com.jalberel.mobila_android.view.fragment.MenuFragment
import com.jalberel.mobila_android.view.fragment.NotificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CustomCommonHeaderViewTest : AppTest() {

    @Test
    fun searchTextByEnterOrIconOpensOneSearchResultsBrowser() {
        val main = start()
        // Visit SNS and come back: its header listens for searches too.
        main.tap(R.id.ic_sns_field)
        main.tap(R.id.ic_home_field)
        val header = main.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<View>(R.id.home_header)!!
        val field = header.findViewById<EditText>(R.id.search_field)!!
        field.setText("タイヤ")
        // Enter is sent as a key-down followed by a key-up, the way a hardware key press arrives.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        idle()
        // The word contains a space, an ampersand and a hash. getQueryParameter can return it
        // intact only if the search URL encoded it.
        field.setText("オイル & #5W-30")
        header.findViewById<View>(R.id.ic_search)!!.performClick()
        idle()
        val browsers = main.supportFragmentManager.fragments.filterIsInstance<AppBrowserFragment>()
        val urls = browsers.map { Uri.parse(it.requireArguments().getString("URL")) }
        // Two searches must produce two browsers, in order, with each word coming back exactly as
        // typed.
        assertEquals(listOf("タイヤ", "オイル & #5W-30"), urls.map { it.getQueryParameter("word") })
        // With its query stripped, the first browser's URL must be the search page itself.
        assertEquals("https://app.example/search/", urls[0].buildUpon().clearQuery().toString())
        assertEquals(app.getString(R.string.title_header_search), browsers[0].requireArguments().getString("TITLE"))
        // The field is emptied after a search.
        assertEquals("", field.text.toString())
    }

    @Test
    fun bellOpensNotificationsAndMenuIconOpensTheMenu() {
        val main = start()
        val home = main.supportFragmentManager.findFragmentByTag("f0")!!
        home.requireView().findViewById<View>(R.id.ic_notice_field)!!.performClick()
        idle()
        home.requireView().findViewById<View>(R.id.ic_menu)!!.performClick()
        idle()
        // Sheets are searched for recursively under both the home fragment's and the activity's
        // managers, and the two lists are joined.
        val shown = shownSheets(home.childFragmentManager) + shownSheets(main.supportFragmentManager)
        assertTrue(shown.any { it is NotificationFragment })
        assertTrue(shown.any { it is MenuFragment })
    }

    /**
     * Collects every fragment together with its descendants, then keeps the bottom sheets whose
     * dialog is currently showing.
     */
    private fun shownSheets(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + shownSheets(it.childFragmentManager) }
            .filter { it is BaseBottomDialogFragment<*> && it.dialog?.isShowing == true }

    /**
     * Grants the notification permission before launching, as the navigation tests do.
     */
    private fun start(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return launchMain()
    }

}
