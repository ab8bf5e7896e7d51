/*
 * Builds one OkHttp client per instance with 30-second connect and read timeouts, and hands out
 * calls from it through newCall. Full body logging is added only if GigyaLogger reports debug mode
 * when the instance is constructed.
 */
package com.gigya.android.sdk.network.adapter

import com.gigya.android.sdk.GigyaLogger
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class NetworkClient {

    private val okHttpClient: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
        /*
        We add interceptor only if we are in DEBUG mode.
         */if (GigyaLogger.isDebug()) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        okHttpClient = builder.build()
    }

    /**
     * The returned call is not yet executed; the caller runs or enqueues it.
     */
    fun newCall(request: Request): Call {
        return okHttpClient.newCall(request)
    }

    companion object {
        const val DEFAULT_TIMEOUT = 30
    }
}
