/*
 * Turns a successful Gigya API response into a custom tab. It reads the response's id_token,
 * builds a URI from it with UrlHandle, and opens that URI through the hosting activity.
 */
package com.jalberel.mobila_android.utils

import android.app.Activity

import com.jalberel.mobila_android.view.activity.BaseDataBindingActivity
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError

class UrlHandleTransitionCallback(private val activity : Activity) : GigyaCallback<GigyaApiResponse>() {

    /**
     * The activity must be a BaseDataBindingActivity or the cast throws. A missing id_token
     * becomes the text "null" through Kotlin's nullable toString.
     */
    override fun onSuccess(obj: GigyaApiResponse) {
        (activity as BaseDataBindingActivity<*, *>).openCustomTab(
            UrlHandle.createUriWithIdToken(obj.asMap()["id_token"].toString())
        )
    }

    override fun onError(error: GigyaError) {

    }
}
