/*
 * Follows links as pages would, by calling the clients each CustomWebView sets, and checks the
 * screen, tab, header and URL each link ends on. moveTo pushes the URL into the shadow's history
 * and passes it to shouldInterceptRequest. tap passes it to shouldOverrideUrlLoading. openBlank
 * sets an anchor hit test and calls onCreateWindow. open delivers an ACTION_VIEW intent to
 * onNewIntent, as an app link would. Each helper idles afterwards so posted navigation runs. shown
 * waits for the last added fragment of the wanted type that has a view.
 */
package com.jalberel.mobila_android.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.test.platform.app.InstrumentationRegistry
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.request
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.models.PathType
import com.jalberel.mobila_android.view.activity.MainActivity
import com.jalberel.mobila_android.view.activity.OutAppBrowserActivity
import com.jalberel.mobila_android.view.custom.CustomCommonHeaderView
import com.jalberel.mobila_android.view.custom.CustomWebView
import com.jalberel.mobila_android.view.fragment.AppBrowserFragment
import com.jalberel.mobila_android.view.fragment.CategoryArticlesFragment
import com.jalberel.mobila_android.view.fragment.HomeFragment
import com.jalberel.mobila_android.view.fragment.MapFragment
import com.jalberel.mobila_android.view.fragment.MenuFragment
import com.jalberel.mobila_android.view.fragment.MyCarFragment
import com.jalberel.mobila_android.view.fragment.MyPageFragment
import com.jalberel.mobila_android.view.fragment.NotificationFragment
import com.jalberel.mobila_android.view.fragment.SnsFragment
import com.jalberel.mobila_android.view.fragment.SnsGuidelineFragment
import com.jalberel.mobila_android.view.fragment.SnsPostFragment
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/** Links as pages would follow them, through the callbacks each web view sets, from the app's start. */
class UrlHandleTest : AppTest() {

    /**
     * A category URL on the top page switches the home pager to that category's page and loads the
     * URL there, not on the top page.
     */
    @Test
    fun tabPageLinksOpenTheirCategoryTabAndHeader() {
        val main = launchMain()
        val home = main.shown<HomeFragment>()
        val top = home.page(0).binding.articleWebView
        top.moveTo("https://app.example/car_news/9/")
        assertEquals(1, home.binding.pager.currentItem)
        assertEquals("https://app.example/car_news/9/", home.page(1).binding.articleWebView.loaded)

        // An SNS URL leaves home altogether: the bottom tab moves to SNS and its web view loads
        // the URL.
        top.moveTo("https://app.example/sns/profile/u1/?menu=like")
        assertEquals(Constants.FRAGMENT_INDEX_SNS, main.binding.fragmentContents.currentItem)
        val sns = main.shown<SnsFragment>()
        assertEquals("https://app.example/sns/profile/u1/?menu=like", sns.binding.snsWebView.loaded)
        // The menu query of a profile URL chooses the SNS header title, and follower picks the
        // follower title.
        sns.binding.snsWebView.moveTo("https://app.example/sns/profile/u1/?menu=follower")
        assertEquals(app.getString(R.string.title_header_sns_follower), sns.binding.snsHeader.text(R.id.title_text))
    }

    @Test
    fun mapLinksStayOnMapPagesAndOpenOthersInTheBrowser() {
        val main = launchMain()
        main.changeFragment(Constants.FRAGMENT_INDEX_MAP)
        val map = main.shown<MapFragment>().binding.mapWebView
        // tap returns the client's answer, true here. The map page's own URL is then loaded in the
        // same view.
        assertTrue(map.tap("https://drive-portal.example/map/spot/1/"))
        assertEquals("https://drive-portal.example/map/spot/1/", map.loaded)

        // A URL outside the map opens AppBrowserFragment, whose header title follows the URL's
        // path.
        map.tap("https://app.example/faq/")
        val browser = main.shown<AppBrowserFragment>()
        assertEquals("https://app.example/faq/", browser.binding.appBrowserWebview.loaded)
        assertEquals(app.getString(R.string.title_header_qa), browser.binding.header.text(R.id.app_browser_header_title_text))
    }

    @Test
    fun bottomSheetLinksLeaveTheSheetForTheirTab() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = launchMain()
        val header = main.shown<HomeFragment>().binding.homeHeader
        // The notice icon opens NotificationFragment, which is checked through isAdded as it
        // closes.
        header.findViewById<View>(R.id.ic_notice_field)!!.performClick()
        val notice = main.shown<NotificationFragment>()
        // Another notification page keeps the sheet open. The SNS post URL below removes it and
        // loads in the SNS tab.
        notice.binding.notificationWebView.moveTo("https://portal.example/notification/?page=2")
        assertTrue(notice.isAdded)
        notice.binding.notificationWebView.moveTo("https://app.example/sns/post/7/")
        assertFalse(notice.isAdded)
        assertEquals("https://app.example/sns/post/7/", main.shown<SnsFragment>().binding.snsWebView.loaded)

        main.changeFragment(Constants.FRAGMENT_INDEX_HOME)
        header.findViewById<View>(R.id.ic_menu)!!.performClick()
        // menu1 opens MyPageFragment from the menu.
        main.shown<MenuFragment>().binding.menu1.performClick()
        val myPage = main.shown<MyPageFragment>()
        // The registration page stays in my page and only changes its header title.
        myPage.binding.myPageWebView.moveTo("https://service.example/registration/")
        assertEquals(app.getString(R.string.title_header_registration), myPage.binding.myPageHeader.text(R.id.dialog_title))
        // A my-car URL closes my page and shows the URL in the my-car tab.
        myPage.binding.myPageWebView.moveTo("https://service.example/mycar/information/")
        assertFalse(myPage.isAdded)
        assertEquals(Constants.FRAGMENT_INDEX_MY_CAR, main.binding.fragmentContents.currentItem)
        assertEquals("https://service.example/mycar/information/", main.shown<MyCarFragment>().binding.myCarWebView.loaded)
    }

    @Test
    fun snsPostFormStaysOnItsPagesAndClosesOnAnSnsPage() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = launchMain()
        // The post field in the bottom bar opens the SNS post form.
        main.binding.bottomNav.findViewById<View>(R.id.ic_sns_post_field)!!.performClick()
        val post = main.shown<SnsPostFragment>()
        // A new-post URL keeps the form open. The URL of a finished post closes it and shows that
        // post in the SNS tab.
        post.binding.snsPostWebView.moveTo("https://media.example/sns/post/new/?draft=1")
        assertTrue(post.isAdded)
        post.binding.snsPostWebView.moveTo("https://media.example/sns/post/42/")
        idle()
        assertFalse(post.isAdded)
        assertEquals(Constants.FRAGMENT_INDEX_SNS, main.binding.fragmentContents.currentItem)
        assertEquals("https://media.example/sns/post/42/", main.shown<SnsFragment>().binding.snsWebView.loaded)
    }

    @Test
    fun guidelineLinksOpenTheGuidelineSheetAndItsXClosesIt() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = launchMain()
        main.binding.bottomNav.findViewById<View>(R.id.ic_sns_post_field)!!.performClick()
        // The guideline URL reached from the form opens the guideline sheet. The sheet loads the
        // guideline from the app host, not from the host that was followed.
        main.shown<SnsPostFragment>().binding.snsPostWebView.moveTo("https://media.example/sns_guideline/")
        val sheet = main.shown<SnsGuidelineFragment>()
        assertEquals("https://app.example/sns_guideline/", sheet.binding.snsGuidelineWebView.loaded)
        // The sheet's X button removes the sheet.
        sheet.binding.snsGuidelineCommonHeader.findViewById<View>(R.id.dialog_x_btn)!!.performClick()
        idle()
        assertFalse(sheet.isAdded)

        main.changeFragment(Constants.FRAGMENT_INDEX_SNS)
        // A guideline link on the SNS page opens the same sheet.
        main.shown<SnsFragment>().binding.snsWebView.moveTo("https://app.example/sns_guideline/")
        assertTrue(main.shown<SnsGuidelineFragment>().isResumed)
    }

    @Test
    fun inAppBrowserPostsLogoutAndRegistrationEvents() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = launchMain()
        // Collects EventBus events from this point on, filled in as the activity's lifecycle scope
        // receives them.
        val events = main.events()
        // The search opens its results in AppBrowserFragment, whose web view follows the links
        // below.
        main.search("tyres")
        val page = main.shown<AppBrowserFragment>().binding.appBrowserWebview
        // A completed registration URL posts AfterABRegistration.
        page.moveTo("https://app.example/registration/ab/?state=complete")
        assertTrue(events.any { it is CoroutineEvent.AfterABRegistration })
        // The logout URL clears the stored token and posts exactly one Logout, marked as coming
        // from the activity.
        page.moveTo("https://app.example/logout/")
        assertEquals("", PreferenceUtils.prefToken)
        assertTrue(events.filterIsInstance<CoroutineEvent.Logout>().single().fromActivity)
    }

    @Test
    fun targetBlankLinksGoToAppsBrowsersOrThePage() {
        val main = launchMain()
        val top = main.shown<HomeFragment>().page(0).binding.articleWebView
        // Cleared so that nextStarted sees only the activities these links start.
        shadowOf(app).clearNextStartedActivities()
        // A plain outside link starts OutAppBrowserActivity with the URL in its URL extra.
        top.openBlank("https://shop.example/item/1")
        val browser = nextStarted()!!
        assertEquals(OutAppBrowserActivity::class.java.name, browser.component!!.className)
        assertEquals("https://shop.example/item/1", browser.getStringExtra(OutAppBrowserActivity.URL))

        // A PDF link sets IS_PDF on the intent.
        top.openBlank("https://shop.example/guide.pdf")
        assertTrue(nextStarted()!!.getBooleanExtra(OutAppBrowserActivity.IS_PDF, false))
        // An ad-click link hands on the address in its adurl parameter as the intent's data,
        // instead of the link itself.
        top.openBlank("https://www.google.com/aclk?adurl=https://ad.example/")
        assertEquals(Uri.parse("https://ad.example/"), nextStarted()!!.data)
        // With a package installed for the link's site, the intent for that site targets the
        // package.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.twitter.android" })
        top.openBlank("https://twitter.com/example_account")
        assertEquals("com.twitter.android", nextStarted()!!.`package`)
        // An article link is loaded in the same view and starts no activity.
        top.openBlank("https://articles.example/golf/3/")
        assertEquals("https://articles.example/golf/3/", top.loaded)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun appLinksAndPushUrlsReachTheirScreens() {
        // The url extra carries a bare path, as a push message would. The notification page is
        // loaded on the portal host.
        val main = launchMain { putExtra("url", "/notification/") }
        val notice = main.shown<NotificationFragment>()
        assertEquals("https://portal.example/notification/", notice.binding.notificationWebView.loaded)

        val events = main.events()
        // App links on the app host map onto the home pager's category pages.
        main.open("https://app.example/car_news/12/")
        val home = main.shown<HomeFragment>()
        assertEquals(1, home.binding.pager.currentItem)
        assertEquals("https://app.example/car_news/12/", home.page(1).binding.articleWebView.loaded)
        // The catalog link is loaded on the articles host, in the page at index 1.
        main.open("https://app.example/catalog/")
        assertEquals("https://articles.example/catalog/", home.page(1).binding.articleWebView.loaded)
        main.open("https://app.example/golf/list/")
        // Page 5 may not exist yet, and its _binding stays null until the pager creates it, so the
        // test waits for it.
        assertEquals("https://articles.example/golf/list/", runUntil { home.page(5)._binding?.articleWebView?.loaded })
        assertEquals("ゴルフ", home.binding.categoryTab.run { getTabAt(selectedTabPosition)!!.text.toString() })
        // A completed registration link posts AfterRegistration and also opens the page in
        // AppBrowserFragment.
        main.open("https://app.example/registration/?state=complete")
        assertTrue(events.any { it is CoroutineEvent.AfterRegistration })
        assertEquals("https://app.example/registration/?state=complete",
            main.shown<AppBrowserFragment>().binding.appBrowserWebview.loaded)
    }

    @Test
    fun categoryLinksAndAppLinksSelectTheTabOfTheirKind() {
        val main = launchMain()
        val home = main.shown<HomeFragment>()
        val top = home.page(0).binding.articleWebView
        // Golf first, while the pager has not made its page yet.
        PathType.values().filter { it.getTabFocus() != null }.reversed().forEach { type ->
            val kind = PreferenceUtils.prefKindOfArticles!!.data.first { it.paths.contains(type.type.removeSuffix("/")) }
            val selected = { home.binding.categoryTab.run { getTabAt(selectedTabPosition)!!.text.toString() } }
            top.moveTo("https://app.example${type.type}7/")
            assertEquals(type.name, kind.order - 1, home.binding.pager.currentItem)
            val page = home.page(kind.order - 1)
            assertEquals("https://app.example${type.type}7/", runUntil { page._binding?.articleWebView?.loaded })
            assertEquals(type.name, kind.name, selected())
            // Returns to the top page, so the next link has to switch tabs again.
            home.changeToTop()
            // The bare category link, with no article number, must select the same tab.
            main.open("https://app.example${type.type}")
            assertEquals(type.name, kind.name, selected())
            home.changeToTop()
        }
    }

    @Test
    fun eachKindsPathIsTheOneItIsFoundBy() {
        // getPath followed by getMediaPathType must give back each PathType, so no two kinds share
        // a path.
        PathType.values().forEach { assertEquals(it, PathType.getMediaPathType(it.getPath())) }
    }

    @Test
    fun appLinksAndPushUrlsShowCategoryPagesThePagerHasNotMadeYet() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Warm: an app link; cold: a push message's path, which the splash hands on.
        val warm = launchMain()
        // Warm: the activity is already running when the link arrives.
        warm.open("https://app.example/golf/")
        val golf = warm.shown<HomeFragment>().page(5)
        assertEquals("https://articles.example/golf/", runUntil { golf._binding?.articleWebView?.loaded })
        // Cold: the path arrives as a launch extra, and the splash hands it on. Outdoor lands on
        // page 4.
        val cold = launchMain { putExtra("url", "/outdoor/") }.shown<HomeFragment>()
        assertEquals(4, cold.binding.pager.currentItem)
        assertEquals("https://articles.example/outdoor/", runUntil { cold.page(4)._binding?.articleWebView?.loaded })
    }

    @Test
    fun idHostLinkSignsInAndHandsTheSessionToThePage() {
        val main = launchMain()
        val top = main.shown<HomeFragment>().page(0).binding.articleWebView
        // Loading about:blank first gives the view a known URL before the sign-in link.
        top.loadUrl("about:blank")
        // Following the sign-in link must set a session cookie for the site host. The view must
        // then have last loaded its currentUrl.
        top.tap("https://id.vendor.example/sso/?client=app")
        assertTrue(runUntil { CookieManager.getInstance().getCookie("https://carlife.example") } != null)
        assertEquals(top.currentUrl, top.loaded)
    }

    /**
     * Flattens each fragment's child fragments recursively, so that fragments nested in pagers and
     * sheets are found.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /**
     * lastOrNull picks the most recently added match. After 10 s without one, it fails and names
     * the type.
     */
    private inline fun <reified F : Fragment> MainActivity.shown(): F =
        runUntil { supportFragmentManager.all().lastOrNull { it is F && it.isAdded && it.view != null } as F? }
            ?: error("${F::class.simpleName} is not shown")

    /**
     * The cast fails if the page at that index is not a CategoryArticlesFragment.
     */
    private fun HomeFragment.page(i: Int) = fragmentList[i].fragment as CategoryArticlesFragment

    /**
     * The list fills in asynchronously as events arrive, and the collector lasts as long as the
     * activity's lifecycle scope.
     */
    private fun MainActivity.events() = mutableListOf<Any>().also { list ->
        lifecycleScope.launch { EventBus.events.collect { list += it } }
    }

    private fun MainActivity.open(url: String) {
        // Delivers the intent through instrumentation, so it goes through onNewIntent just as a
        // link into a running app would.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        idle()
    }

    private val CustomWebView.loaded get() = shadowOf(this).lastLoadedUrl

    private fun CustomCommonHeaderView.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The page moves to [url]: its request is intercepted, and the view reports the new URL. */
    private fun CustomWebView.moveTo(url: String) {
        // Pushing the entry first makes the view report the new URL when the client's interception
        // runs.
        shadowOf(this).pushEntryToHistory(url)
        webViewClient.shouldInterceptRequest(this, request(url))
        idle()
    }

    /**
     * Returns shouldOverrideUrlLoading's answer, after idling.
     */
    private fun CustomWebView.tap(url: String) = webViewClient.shouldOverrideUrlLoading(this, request(url)).also { idle() }

    private fun CustomWebView.openBlank(url: String) {
        // The anchor hit test gives the chrome client the link's target. onCreateWindow is then
        // called as a non-dialog window opened by a user gesture, with a null result message.
        shadowOf(this).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, url))
        webChromeClient!!.onCreateWindow(this, false, true, null)
        idle()
    }

}
