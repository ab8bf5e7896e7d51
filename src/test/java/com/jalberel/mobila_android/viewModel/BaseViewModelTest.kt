/*
 * Tests the Gigya single sign-on flow by handing the article web view's client an id-host address
 * through shouldOverrideUrlLoading, then watching CookieManager for the session cookie and
 * ShadowLog's "uri.host" tag for the outcome. The sign-on result is chosen with the system
 * property Gigya.SSO_OUTCOME_PROPERTY, and the After method clears it so no test's outcome carries
 * into the next. Each test launches MainActivity afresh.
 */
package com.jalberel.mobila_android.viewModel

import android.webkit.CookieManager
import com.gigya.android.sdk.Gigya
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.request
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.api.ConnectFailure
import com.jalberel.mobila_android.view.custom.CustomWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

/** mobileSSO, started as a page of the Gigya ID host starts it: through the web view's client and UrlHandle. */
class BaseViewModelTest : AppTest() {

    @After
    fun clearOutcome() {
        System.clearProperty(Gigya.SSO_OUTCOME_PROPERTY)
    }

    @Test
    fun ssoAndThenTheOpenSessionSetTheSessionCookie() {
        val webView = launchMain().requireViewById<CustomWebView>(R.id.article_web_view)
        openIdPage(webView)
        val cookie = runUntil { sessionCookie() }!!
        // The cookie is named after the API key, and its value has three dot-separated parts: an
        // id, a number and 64 lowercase hex digits, the length of a SHA-256 digest.
        assertTrue(cookie, cookie.matches(Regex("session_YOUR_GIGYA_API_KEY=\\w+\\.\\d+\\.[0-9a-f]{64}")))

        // Signed in now: the SSO (made to cancel here) is skipped and the same session is exchanged.
        CookieManager.getInstance().removeAllCookies(null)
        System.setProperty(Gigya.SSO_OUTCOME_PROPERTY, "cancel")
        openIdPage(webView)
        // Equality with the first cookie, value included, shows that the same session was
        // exchanged again.
        assertEquals(cookie, runUntil { sessionCookie() })
    }

    @Test
    fun canceledAndFailedSsoCallTheirCallbacks() {
        val webView = launchMain().requireViewById<CustomWebView>(R.id.article_web_view)
        // Each outcome is paired with the message expected under the "uri.host" log tag.
        for ((outcome, logged) in listOf("cancel" to "canceled", "error" to "error")) {
            System.setProperty(Gigya.SSO_OUTCOME_PROPERTY, outcome)
            openIdPage(webView)
            assertNotNull(outcome, runUntil { ShadowLog.getLogsForTag("uri.host").firstOrNull { it.msg == logged } })
        }
        // Neither a cancelled nor a failed sign-on may leave a session cookie.
        assertNull(sessionCookie())
    }

    @Test
    fun aFailedSessionExchangeReachesTheFailureObserversAndTheErrorCallback() {
        val main = launchMain()
        val webView = main.requireViewById<CustomWebView>(R.id.article_web_view)
        val failures = mutableListOf<ConnectFailure>()
        // observeForever hands over the current value at once if one is set, so the list is
        // cleared after subscribing.
        main.viewModel.failure.observeForever { failures += it }
        failures.clear()
        // Stopping the test server makes the session exchange unable to connect.
        server.stop()
        // Signed out: the SSO signs in, then the session exchange fails; signed in: the exchange alone fails.
        for (count in 1..2) {
            openIdPage(webView)
            // The counts add up across passes: the second pass expects two Error failures and two
            // "error" logs in total.
            assertEquals(List(count) { ConnectFailure.Error }, runUntil { failures.takeIf { it.size == count } })
            assertEquals(count, ShadowLog.getLogsForTag("uri.host").count { it.msg == "error" })
        }
    }

    /**
     * Null when no cookie is set for that host.
     */
    private fun sessionCookie(): String? = CookieManager.getInstance().getCookie("https://carlife.example")

    private fun openIdPage(webView: CustomWebView) {
        // Calls the client directly with the id host's sign-on address, as a navigation of the web
        // view would.
        webView.webViewClient.shouldOverrideUrlLoading(webView, request("https://id.vendor.example/sso?client_id=mobila"))
    }
}
