/*
 * Checks the side menu opened from the home header: the profile card of the signed-in user, rows
 * that open in-menu sheets or an out-of-app browser, the login row shown when signed out, and SNS
 * buttons that prefer an installed app. openMenu() clicks the header icon and then searches every
 * fragment manager recursively, so the menu is found wherever it is nested. tap() clicks and
 * idles, and webView() digs the first WebView out of a page's view tree.
 */
package com.jalberel.mobila_android.view.fragment

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import com.bumptech.glide.request.SingleRequest
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.activity.OutAppBrowserActivity
import com.jalberel.mobila_android.view.custom.BaseBottomDialogFragment
import com.jalberel.mobila_android.view.custom.BottomDialogLogInFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MenuFragmentTest : AppTest() {

    @Test
    fun profileCardShowsTheSignedInUserAndVersion() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = start()
        val first = openMenu(main).requireView()
        // The card is read only once the name is non-empty, so it is not compared while still
        // blank.
        runUntil { first.text(R.id.menu_sns_parts_name).takeIf { it.isNotEmpty() } }
        // Order is name, post count, followers, follows; the follower count comes out abbreviated.
        assertEquals(listOf("はなこ", "8", "1.3k", "12"), first.card())
        val icon = first.findViewById<View>(R.id.menu_sns_parts_icon)!!
        // Glide keeps its request in the view's tag; its private model field, read by reflection,
        // is the image URL it was asked to load.
        val request = icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as SingleRequest<*>
        assertEquals("https://app.drive-club.example/img/user/1.png",
            SingleRequest::class.java.getDeclaredField("model").apply { isAccessible = true }.get(request).toString())
        assertEquals(View.GONE, first.findViewById<View>(R.id.companyIcon)!!.visibility)
        // The menu shows the version the app is installed with.
        val installed = app.packageManager.getPackageInfo(app.packageName, 0)
        assertEquals("バージョン ${installed.versionName} (${installed.longVersionCode})", first.text(R.id.version_text))
        // Another user signs in: the reopened menu shows them (an official account, with its badge).
        first.findViewById<View>(R.id.back_btn)!!.performClick()
        idle()
        // The token changes between closing and reopening, so the second menu must fetch the other
        // user.
        PreferenceUtils.prefToken = "token-official"
        val second = openMenu(main).requireView()
        // Waits for the official account's name; if it never comes, the ?: falls back to the card
        // as it stands, so the assertion reports the actual values.
        assertEquals(listOf("編集部", "235", "30k", "0"), runUntil { second.card().takeIf { it[0] == "編集部" } } ?: second.card())
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.companyIcon)!!.visibility)
    }

    @Test
    fun rowsOpenTheirPages() {
        PreferenceUtils.prefToken = "token-hanako"
        val menu = openMenu(start())
        // The SNS setting row's expected URL carries the user's profile id, so the stored profile
        // is awaited first.
        runUntil { PreferenceUtils.prefSnsMe }
        for ((row, type, url, title) in listOf(
            Row(R.id.menu_1, MyPageFragment::class.java, "https://service.example/mypage/", R.string.title_header_my_page),
            Row(R.id.menu_2, SnsProfileFragment::class.java, "https://app.drive-club.example/sns/profile/hanako01/?menu=setting#push", R.string.title_header_sns_setting),
            Row(R.id.menu_3, FaqFragment::class.java, "https://app.example/faq/", R.string.title_header_qa),
            Row(R.id.menu_4_1, TermsFragment::class.java, "https://service.example/terms/", R.string.title_header_terms))) {
            menu.tap(row)
            // The newest child fragment is the page the row just opened.
            val page = menu.childFragmentManager.fragments.last()
            assertEquals(type, page.javaClass)
            assertEquals(url, shadowOf(page.requireView().webView()).lastLoadedUrl)
            assertEquals(app.getString(title), page.requireView().text(R.id.dialog_title))
            page.requireView().click(R.id.dialog_x_btn)
            idle()
            // No bottom dialog left means the X closed the page before the next row is tapped.
            assertEquals(0, menu.childFragmentManager.fragments.count { it is BaseBottomDialogFragment<*> })
        }
        val started = listOf(R.id.menu_4_2 to "https://app.drive-club.example/sns_guideline/",
            R.id.menu_5_1 to "https://www.carparts-corp.example/ja/company.html",
            R.id.menu_5_2 to "https://www.carparts-corp.example/ja/privacy.html").map { (row, url) ->
            menu.tap(row)
            // These rows open no sheet: each starts OutAppBrowserActivity with the address in the
            // URL extra, and each nextStartedActivity call takes one started intent in turn.
            shadowOf(app).nextStartedActivity.also {
                assertEquals(OutAppBrowserActivity::class.java.name, it.component!!.className)
                assertEquals(url, it.getStringExtra("URL"))
            }
        }
        // The first captured intent builds the browser activity, and finishing its page by hand is
        // what sets the header title.
        val guideline = Robolectric.buildActivity(OutAppBrowserActivity::class.java, started[0]).setup().get()
        val web = guideline.binding.outAppBrowserWebview
        web.webViewClient.onPageFinished(web, started[0].getStringExtra("URL"))
        assertEquals(app.getString(R.string.title_header_sns_guideline), guideline.binding.header.text(R.id.app_browser_header_title_text))
    }

    @Test
    fun signedOutTheLoginRowOpensTheLoginSheetThatSignsInAndClosesTheMenu() {
        val main = start()
        val menu = openMenu(main)
        // Signed out, the My Page row is hidden and the login row is used instead.
        assertEquals(View.GONE, menu.requireView().findViewById<View>(R.id.menu_1)!!.visibility)
        menu.tap(R.id.menu_0)
        val web = (menu.childFragmentManager.fragments.last() as BottomDialogLogInFragment).binding.loginWebView
        assertEquals("https://service.example/login/", shadowOf(web).lastLoadedUrl)
        // The portal keeps the token in its storage, then shows login success.
        goTo(web, "https://portal.example/")
        web.answer("\"token-hanako\"")
        goTo(web, "https://portal.example/login_success/")
        // Registration reports user id 1, the menu is gone, and the main pager is back on the home
        // page.
        assertEquals(1, runUntil { main.viewModel.device.value }!!.data.user_device.user_id)
        assertNull(main.find<MenuFragment>())
        assertEquals(0, main.binding.fragmentContents.currentItem)
    }

    @Test
    fun snsButtonsOpenTheirAppOrElseTheBrowser() {
        val menu = openMenu(start())
        // With checkActivities on, Robolectric throws when no installed activity resolves a
        // started intent, so the browser and the Instagram app must be registered first.
        shadowOf(app).checkActivities(true)
        install("com.android.browser", "https")
        install("com.instagram.android", "https")
        menu.tap(R.id.menu_ic_instagram)
        val app1 = shadowOf(app).nextStartedActivity
        // The Instagram app is targeted by package; Facebook has no installed app, so its intent
        // has no package and the browser takes it.
        assertEquals("com.instagram.android", app1.`package`)
        assertEquals("https://www.instagram.com/_u/drive_club_app", app1.dataString)
        menu.tap(R.id.menu_ic_facebook)
        val browser = shadowOf(app).nextStartedActivity
        assertNull(browser.`package`)
        assertEquals("https://www.facebook.com/people/DriveClub/100000000000000/", browser.dataString)
    }

    /** An app on the device that views [scheme] links. */
    private fun install(pkg: String, scheme: String) {
        val pm = shadowOf(app.packageManager)
        val component = ComponentName(pkg, "$pkg.View")
        pm.addActivityIfNotPresent(component)
        // An implicit startActivity adds CATEGORY_DEFAULT, so the filter needs that category to
        // match.
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme(scheme)
        })
    }

    private fun start(): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return launchMain()
    }

    /** Opens the menu from the home header's menu icon. */
    private fun openMenu(main: MainActivity): MenuFragment {
        val home = main.supportFragmentManager.findFragmentByTag("f0")!!
        home.requireView().findViewById<View>(R.id.ic_menu)!!.performClick()
        // A menu without its view yet is skipped, since the tests read its views at once.
        return runUntil { allFragments(main.supportFragmentManager).filterIsInstance<MenuFragment>().firstOrNull { it.isAdded && it.view != null } }!!
    }

    private fun allFragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    private fun View.card() = listOf(R.id.menu_sns_parts_name, R.id.menu_sns_parts_post,
        R.id.menu_sns_parts_follower, R.id.menu_sns_parts_follow).map { text(it) }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

    private data class Row(val id: Int, val page: Class<*>, val url: String, val title: Int)

    private fun MenuFragment.tap(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
        /**
         * Idling after each click lets the opened page or started intent be present when the
         * caller looks.
         */
        idle(1000)
    }
}
