package com.jalberel.mobila_android.view.fragment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.request
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.Constants
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.view.activity.MainActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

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

/** The host destroys the view of [this] and makes it anew, keeping the fragment (as a detach and attach do). */
internal fun Fragment.remakeView() {
    parentFragmentManager.beginTransaction().detach(this).commitNow()
    parentFragmentManager.beginTransaction().attach(this).commitNow()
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
    fun tabPagesWithARemadeViewHandleEventsInTheNewViewOnly() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = launchMain()
        val article = main.find<CategoryArticlesFragment>()!!
        main.changeFragment(Constants.FRAGMENT_INDEX_SNS)
        val sns = runUntil { main.find<SnsFragment>() }!!
        main.changeFragment(Constants.FRAGMENT_INDEX_MY_CAR)
        val myCar = runUntil { main.find<MyCarFragment>() }!!
        val webs = { listOf(article.binding.articleWebView, sns.binding.snsWebView, myCar.binding.myCarWebView) }
        val old = webs()
        listOf(article, sns, myCar).forEach { it.remakeView() }
        // Logout reloads the article and SNS pages, AfterABRegistration My Car's.
        main.lifecycleScope.launch { EventBus.post(CoroutineEvent.AfterABRegistration()); EventBus.post(CoroutineEvent.Logout()) }
        idle()
        assertEquals(listOf(0, 0, 0), old.map { shadowOf(it).reloadInvocations })
        assertEquals(listOf(1, 1, 1), webs().map { shadowOf(it).reloadInvocations })
    }
}
