package com.jalberel.mobila_android.view.fragment

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.request
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.activity.OutAppBrowserActivity
import com.jalberel.mobila_android.view.custom.BaseBottomDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The page in [web] moves to [url]: the history takes it and the web view reports its request. */
internal fun AppTest.goTo(web: WebView, url: String) {
    shadowOf(web).pushEntryToHistory(url)
    web.webViewClient.shouldInterceptRequest(web, request(url))
    idle()
}

/** The last script the app evaluated in [web] returns [json]. */
internal fun WebView.answer(json: String) = shadowOf(this).lastEvaluatedJavascriptCallback.onReceiveValue(json)

internal fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
    fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

internal inline fun <reified T : Fragment> FragmentActivity.find() = supportFragmentManager.find(T::class.java)

internal inline fun <reified T : Fragment> Fragment.find() = childFragmentManager.find(T::class.java)

/** The drawable resource an image button of [this] shows. */
internal fun View.icon(id: Int) = shadowOf(findViewById<ImageView>(id)!!.drawable).createdFromResId

internal fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

internal fun View.click(id: Int) = findViewById<View>(id)!!.performClick()

/** A finger swipes across [this] from x [from] to x [to]. */
internal fun View.fling(from: Float, to: Float) {
    val t = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to (from + to) / 2, MotionEvent.ACTION_UP to to)
        .forEachIndexed { i, (action, x) -> dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, x, 100f, 0)) }
}

/** Pull-to-refresh as the layout ends it: spinning, then its listener (the end animation doesn't run here). */
internal fun SwipeRefreshLayout.pull() {
    isRefreshing = true
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener")
    .apply { isAccessible = true }.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
}

class PagesTest : AppTest() {

    private fun openMenu(): MenuFragment {
        val main = launchMain()
        main.find<HomeFragment>()!!.binding.homeHeader.click(R.id.ic_menu)
        idle()
        return main.find<MenuFragment>()!!
    }

    @Test
    fun snsAndMapTabsShowTheirPagesUnderTheirHeaders() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // answered at an earlier start
        val main = launchMain()
        main.findViewById<View>(R.id.ic_sns_field)!!.performClick()
        idle()
        val sns = main.find<SnsFragment>()!!
        assertEquals("https://app.example/sns/", shadowOf(sns.binding.snsWebView).lastLoadedUrl)
        assertEquals(app.getString(R.string.title_header_sns), sns.binding.snsHeader.text(R.id.main_sub_title_jp_text))
        main.findViewById<View>(R.id.ic_map_field)!!.performClick()
        idle()
        val map = main.find<MapFragment>()!!
        assertEquals("https://drive-portal.example/map/", shadowOf(map.binding.mapWebView).lastLoadedUrl)
        assertEquals(app.getString(R.string.title_header_map), map.binding.mapHeader.text(R.id.main_sub_title_jp_text))
    }

    @Test
    fun menuPagesOpenWithTheirUrlsAndTitlesAndClose() {
        PreferenceUtils.prefToken = "token-hanako"
        val menu = openMenu()
        runUntil { PreferenceUtils.prefSnsMe }
        val pages = listOf(
            Triple(R.id.menu_1, "https://service.example/mypage/", R.string.title_header_my_page),
            Triple(R.id.menu_2, "https://app.drive-club.example/sns/profile/hanako01/?menu=setting#push", R.string.title_header_sns_setting),
            Triple(R.id.menu_3, "https://app.example/faq/", R.string.title_header_qa),
            Triple(R.id.menu_4_1, "https://service.example/terms/", R.string.title_header_terms),
        )
        for ((row, url, title) in pages) {
            menu.view!!.click(row)
            idle()
            val page = menu.childFragmentManager.fragments.filterIsInstance<BaseBottomDialogFragment<*>>().single()
            assertEquals(url, shadowOf(page.view!!.webView()).lastLoadedUrl)
            assertEquals(app.getString(title), page.view!!.text(R.id.dialog_title))
            page.view!!.click(R.id.dialog_x_btn)
            idle()
            assertEquals(0, menu.childFragmentManager.fragments.count { it is BaseBottomDialogFragment<*> })
        }
        menu.view!!.click(R.id.menu_4_2)
        val guideline = nextStarted()!!
        assertEquals(OutAppBrowserActivity::class.java.name, guideline.component!!.className)
        assertEquals("https://app.drive-club.example/sns_guideline/", guideline.getStringExtra(OutAppBrowserActivity.URL))
        val browser = Robolectric.buildActivity(OutAppBrowserActivity::class.java, guideline).setup().get()
        val web = browser.binding.outAppBrowserWebview
        web.webViewClient.onPageFinished(web, guideline.getStringExtra(OutAppBrowserActivity.URL))
        assertEquals(app.getString(R.string.title_header_sns_guideline), browser.binding.header.text(R.id.app_browser_header_title_text))
    }

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

    @Test
    fun termsAgreementSignsInAndRegistersTheDevice() {
        val menu = openMenu()
        menu.view!!.click(R.id.menu_4_1)
        idle()
        val web = menu.find<TermsFragment>()!!.binding.termsWebView
        goTo(web, "https://portal.example/registration/complete/")
        web.answer("\"token-hanako\"")
        val main = menu.requireActivity() as MainActivity
        assertEquals(1, runUntil { main.viewModel.device.value }!!.data.user_device.user_id)
    }

    @Test
    fun notificationsRefreshTheUnreadCountOnLeaving() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = launchMain()
        val header = main.find<HomeFragment>()!!.binding.homeHeader
        val badge = header.findViewById<View>(R.id.notice_budge)!!
        assertNotNull(runUntil { badge.takeIf { it.isVisible } })
        header.click(R.id.ic_notice_field)
        idle()
        val page = main.find<NotificationFragment>()!!
        assertEquals("https://portal.example/notification/", shadowOf(page.binding.notificationWebView).lastLoadedUrl)
        assertEquals(app.getString(R.string.title_header_notice), page.view!!.text(R.id.dialog_title))
        // the page marks them read, as it does through the API
        URL(server.baseUrl() + "/api/v1/sns/notification/read/all").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer token-hanako") }.getInputStream().readBytes()
        page.view!!.click(R.id.dialog_x_btn)
        assertNotNull(runUntil { badge.takeIf { !it.isVisible } })
    }
}
