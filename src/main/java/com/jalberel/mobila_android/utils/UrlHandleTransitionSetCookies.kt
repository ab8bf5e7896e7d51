/*
 * Hands a Gigya session over to a CustomWebView. It builds a cookie string from the account's
 * session cookie name and value, stores that cookie for the fixed site in the WebView
 * CookieManager, allows third-party cookies for this view, and then reloads the view.
 */
package com.jalberel.mobila_android.utils

import android.util.Log
import android.webkit.CookieManager

import com.jalberel.mobila_android.repository.GigyaAccountInfo
import com.jalberel.mobila_android.view.custom.CustomWebView

import java.net.URL

class UrlHandleTransitionSetCookies(private val webView: CustomWebView): (GigyaAccountInfo) -> Unit {
    override fun invoke(it: GigyaAccountInfo) {
        Log.d("uri.host", it.toString())
        val url = URL("https://carlife.example")
        // The host becomes the cookie's domain. A name of sid and a value of abc give "sid=abc;
        // path=/; domain=carlife.example; secure=true; SameSite=None".
        val host = url.host
        // Session cookie handed over to the web view so the site sees the logged-in user
        val cookieToSetInWebView = it.sessionInfo.cookieName + "=" + it.sessionInfo.cookieValue +
                "; path=/; domain=" + host + "; secure=true; SameSite=None"

        val cookieManager = CookieManager.getInstance()
        // This acceptance setting belongs to the app-wide CookieManager, so it applies to every
        // WebView.
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie("https://carlife.example", cookieToSetInWebView)
        // Third-party cookie acceptance is set per WebView, so it is enabled here only for this
        // view.
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // The reload comes last, after the cookie has been handed to the manager.
        webView.reloadUrl()
    }
}
