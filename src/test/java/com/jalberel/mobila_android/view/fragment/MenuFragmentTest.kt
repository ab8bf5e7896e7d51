package com.jalberel.mobila_android.view.fragment

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import com.bumptech.glide.request.SingleRequest
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.activity.OutAppBrowserActivity
import com.jalberel.mobila_android.view.custom.BottomDialogLogInFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MenuFragmentTest : AppTest() {

    @Test
    fun profileCardShowsTheSignedInUserAndVersion() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = start()
        val first = openMenu(main).requireView()
        runUntil { first.text(R.id.menu_sns_parts_name).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("はなこ", "8", "1.3k", "12"), first.card())
        val icon = first.findViewById<View>(R.id.menu_sns_parts_icon)!!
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
        PreferenceUtils.prefToken = "token-official"
        val second = openMenu(main).requireView()
        assertEquals(listOf("編集部", "235", "30k", "0"), runUntil { second.card().takeIf { it[0] == "編集部" } } ?: second.card())
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.companyIcon)!!.visibility)
    }

    @Test
    fun rowsOpenTheirPages() {
        PreferenceUtils.prefToken = "token-hanako"
        val menu = openMenu(start())
        for ((row, page) in listOf(R.id.menu_1 to MyPageFragment::class.java, R.id.menu_2 to SnsProfileFragment::class.java,
            R.id.menu_3 to FaqFragment::class.java, R.id.menu_4_1 to TermsFragment::class.java)) {
            menu.tap(row)
            assertEquals(page, menu.childFragmentManager.fragments.last().javaClass)
        }
        assertEquals("https://app.drive-club.example/sns/profile/{uuid}/?menu=setting#push",
            menu.childFragmentManager.fragments.first { it is SnsProfileFragment }.requireArguments().getString("URL"))
        for ((row, url) in listOf(R.id.menu_4_2 to "https://app.drive-club.example/sns_guideline/",
            R.id.menu_5_1 to "https://www.carparts-corp.example/ja/company.html",
            R.id.menu_5_2 to "https://www.carparts-corp.example/ja/privacy.html")) {
            menu.tap(row)
            val started = shadowOf(app).nextStartedActivity
            assertEquals(OutAppBrowserActivity::class.java.name, started.component!!.className)
            assertEquals(url, started.getStringExtra("URL"))
        }
    }

    @Test
    fun signedOutTheLoginRowOpensTheLoginSheet() {
        val menu = openMenu(start())
        assertEquals(View.GONE, menu.requireView().findViewById<View>(R.id.menu_1)!!.visibility)
        menu.tap(R.id.menu_0)
        assertEquals(BottomDialogLogInFragment::class.java, menu.childFragmentManager.fragments.last().javaClass)
    }

    @Test
    fun snsButtonsOpenTheirAppOrElseTheBrowser() {
        val menu = openMenu(start())
        shadowOf(app).checkActivities(true)
        install("com.android.browser", "https")
        install("com.instagram.android", "https")
        menu.tap(R.id.menu_ic_instagram)
        val app1 = shadowOf(app).nextStartedActivity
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
        return runUntil { allFragments(main.supportFragmentManager).filterIsInstance<MenuFragment>().firstOrNull { it.isAdded && it.view != null } }!!
    }

    private fun allFragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    private fun View.card() = listOf(R.id.menu_sns_parts_name, R.id.menu_sns_parts_post,
        R.id.menu_sns_parts_follower, R.id.menu_sns_parts_follow).map { text(it) }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun MenuFragment.tap(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
        idle(1000)
    }
}
