/*
 * Checks the login flows: which login page each entry point opens, how the token the page hands
 * back is stored and the device registered, where the app lands afterwards, and how logout links
 * clear the token. signIn() takes a login web view to the portal page, answers the script the app
 * ran there with a JSON string, then moves to the login success page. The tests then wait on the
 * view model, the preferences, or EventBus events collected in the activity's scope.
 */
package com.jalberel.mobila_android.view.fragment

import android.provider.Settings
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.utils.CoroutineEvent
import com.jalberel.mobila_android.utils.EventBus
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.jalberel.mobila_android.view.activity.MainActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LoginFragmentTest : AppTest() {

    /** The login page signs in: the portal keeps the token in its storage, then shows login success. */
    private fun signIn(web: WebView) {
        // The answer must come after the portal page is reached, because it goes to the script
        // evaluated there, and before the success page.
        goTo(web, "https://portal.example/")
        web.answer("\"token-hanako\"")
        goTo(web, "https://portal.example/login_success/")
    }


    /** The device as the stand-in server keeps it, once the app has registered it. */
    private fun MainActivity.registered() = runUntil { viewModel.device.value }!!.data.user_device

    @Test
    fun postButtonLoginTakesThePageTokenRegistersTheDeviceAndOpensThePost() {
        // Both values are set before launch so that the registration checked below carries them.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        PreferenceUtils.prefFCMToken = "fcm-1"
        val main = launchMain()
        main.tap(R.id.ic_sns_post_field)
        val web = main.find<LoginFragment>()!!.binding.loginWebView
        assertEquals("https://app.example/login/", shadowOf(web).lastLoadedUrl)
        // Signed out, the post button opens the login page rather than the post page.
        assertNull(main.find<SnsPostFragment>())

        signIn(web)
        // The JSON quotes are gone from the stored token.
        assertEquals("token-hanako", PreferenceUtils.prefToken)
        val device = main.registered()
        assertEquals(listOf("device-1", "fcm-1", "android", 1), listOf(device.uuid, device.fcm_token, device.os, device.user_id))
        assertEquals("はなこ", runUntil { PreferenceUtils.prefSnsMe }!!.me.nickname)
        idle(1500)
        assertTrue(main.find<SnsPostFragment>()!!.isResumed)
        assertNull(main.find<LoginFragment>())
    }

    @Test
    fun myCarLoginReturnsHomeAndReloadsTheArticles() {
        val main = launchMain()
        main.tap(R.id.ic_my_car_field)
        val article = main.find<CategoryArticlesFragment>()!!.binding.articleWebView
        main.find<LoginFragment>()!!.remakeView() // its view made anew: the login is still handled once
        signIn(main.find<LoginFragment>()!!.binding.loginWebView)
        idle(1500)
        assertNull(main.find<LoginFragment>())
        assertEquals(0, main.binding.fragmentContents.currentItem)
        assertEquals(1, shadowOf(article).reloadInvocations)
    }

    @Test
    fun campaignLoginFromTheTopPageReopensItsStartPage() {
        val main = launchMain()
        val article = main.find<CategoryArticlesFragment>()!!.binding.articleWebView
        // Recorded before the campaign link so the return to the start page can be checked.
        val start = article.url
        val campaign = "https://app.example/login/?campaign=spring"
        goTo(article, campaign)
        val login = main.find<LoginFragment>()!!
        // The login page loads the campaign link whole, query included.
        assertEquals(campaign, shadowOf(login.binding.loginWebView).lastLoadedUrl)
        signIn(login.binding.loginWebView)
        idle(1500)
        assertNull(main.find<LoginFragment>())
        assertEquals(start, article.url)
    }

    @Test
    fun logoutOnMyCarClearsTheTokenAndReturnsHome() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = launchMain()
        // The collector starts before any tap, so every event posted from then on lands in the
        // list.
        val events = mutableListOf<Any>().also { list -> main.lifecycleScope.launch { EventBus.events.collect { list += it } } }
        main.tap(R.id.ic_my_car_field)
        // Index 3 of the main pager is the My Car page.
        assertEquals(3, main.binding.fragmentContents.currentItem)
        val web = main.find<MyCarFragment>()!!.binding.myCarWebView
        // Signed in, a login link signs in again instead of opening the login page.
        goTo(web, "https://app.example/login/")
        // Exactly one Login event is posted, and no login page opens.
        assertEquals(1, events.count { it is CoroutineEvent.Login })
        assertNull(main.find<LoginFragment>())
        goTo(web, "https://service.example/logout/")
        assertEquals("", PreferenceUtils.prefToken)
        // single() fails unless exactly one Logout event was posted, and that event must have
        // fromActivity false.
        assertFalse(events.filterIsInstance<CoroutineEvent.Logout>().single().fromActivity)
        assertEquals(0, main.binding.fragmentContents.currentItem)
    }

    @Test
    fun signedOutPortalSignsTheAppOut() {
        PreferenceUtils.prefToken = "token-hanako"
        val main = launchMain()
        val article = main.find<CategoryArticlesFragment>()!!.binding.articleWebView
        goTo(article, "https://portal.example/")
        // With a null answer the app loads the portal logout URL, and reaching that URL then
        // clears the stored token to an empty string.
        article.answer("null")
        assertEquals("https://portal.example/logout/", shadowOf(article).lastLoadedUrl)
        goTo(article, "https://portal.example/logout/")
        assertEquals("", PreferenceUtils.prefToken)
    }
}
