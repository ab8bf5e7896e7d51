/*
 * Wraps the app's HTTP endpoints in suspend functions that each return a ResultApi of
 * ConnectFailure or a decoded model. Two OkHttp clients share one logging interceptor and the same
 * resource-based timeouts, and only one of them adds a bearer token. Three Retrofit services are
 * built on them from the same MobilaInterface: plain, with token, and one on the Gigya base URL.
 * Each public method makes its call through request(), which turns every outcome into Success or
 * Error. Most of them then log the error under their endpoint path and pass the result on.
 */
package com.jalberel.mobila_android.api

import android.util.Log
import com.jalberel.mobila_android.AndroidApplication
import com.jalberel.mobila_android.BuildConfig
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.models.CarInformation
import com.jalberel.mobila_android.models.Master
import com.jalberel.mobila_android.models.SnsDevice
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.models.SnsMe
import com.jalberel.mobila_android.models.SnsNotification
import com.jalberel.mobila_android.models.SnsNotificationListRead
import com.jalberel.mobila_android.models.SnsNotificationRead
import com.jalberel.mobila_android.models.SnsNotificationRequest
import com.jalberel.mobila_android.models.SnsNotificationUnReadCount
import com.jalberel.mobila_android.repository.GigyaAccountInfo
import com.jalberel.mobila_android.utils.PreferenceUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.awaitResponse
import retrofit2.converter.moshi.MoshiConverterFactory

class MobilaRepository {
    /**
     * The same instance is added to both clients, so each call on either client logs its full
     * headers and bodies.
     */
    private val loggingInterceptor = HttpLoggingInterceptor()
        .setLevel(HttpLoggingInterceptor.Level.BODY)

    /**
     * The token is read from PreferenceUtils on each request, not when the client is built, so a
     * new token applies to the next call. header() replaces any Authorization header already on
     * the request.
     */
    val headerInterceptor: Interceptor = Interceptor {
        val orgRequest = it.request()
        val request = orgRequest.newBuilder()
            .header("Authorization", "Bearer ${PreferenceUtils.prefToken}")
            .build()
        it.proceed(request)
    }

    /**
     * Timeouts come from integer resources read at construction time, so
     * AndroidApplication.mInstance must already be set before this repository is created.
     */
    private val httpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .connectTimeout(AndroidApplication.mInstance.resources.getInteger(R.integer.CONNECT_TIMEOUT_MILLISECONDS).toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(AndroidApplication.mInstance.resources.getInteger(R.integer.READ_TIMEOUT_MILLISECONDS).toLong(), TimeUnit.MILLISECONDS)
        .build()

    /**
     * Application interceptors run in the order they are added. Logging runs first and hands off
     * to headerInterceptor, so the logged request does not yet carry the Authorization header.
     */
    private val httpClientWithToken = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .addInterceptor(headerInterceptor)
        .connectTimeout(AndroidApplication.mInstance.resources.getInteger(R.integer.CONNECT_TIMEOUT_MILLISECONDS).toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(AndroidApplication.mInstance.resources.getInteger(R.integer.READ_TIMEOUT_MILLISECONDS).toLong(), TimeUnit.MILLISECONDS)
        .build()

    /**
     * Only getOutBrowserDomain uses this client without a token.
     */
    private val service = Retrofit.Builder()
        .baseUrl(BuildConfig.apiBaseUrl())
        .client(httpClient)
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            )
        )
        .build().create(MobilaInterface::class.java)

    /**
     * Same base URL and converter as service, but every call goes through httpClientWithToken and
     * so carries the bearer header.
     */
    private val serviceWithToken = Retrofit.Builder()
        .baseUrl(BuildConfig.apiBaseUrl())
        .client(httpClientWithToken)
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            )
        )
        .build().create(MobilaInterface::class.java)

    /**
     * Built from the same interface but on the Gigya base URL and the plain client. Only
     * getGigyaSessionInfo is called through it.
     */
    private val gigyaSession = Retrofit.Builder()
        .baseUrl(BuildConfig.gigyaBaseUrl())
        .client(httpClient)
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            )
        )
        .build().create(MobilaInterface::class.java)

    // Any failure, non-2xx code or empty body is reported as ConnectFailure.Error
    private suspend fun <T> request(call: Call<T>): ResultApi<ConnectFailure, T> {
        // A success needs both conditions. For example, a 404 with a body and a 204 with no body
        // both become Error. The Error carries no status code, so callers cannot tell failures
        // apart.
        return try {
            val response = call.awaitResponse()
            val body = response.body()
            val code = response.code()
            if (code in 200..299 && body != null) {
                ResultApi.Success(body)
            } else {
                ResultApi.Error(ConnectFailure.Error)
            }
        } catch (e: Throwable) {
            // e.message can be null, in which case the string "null" is logged.
            Log.e("HttpRequest Error", e.message.toString())
            ResultApi.Error(ConnectFailure.Error)
        }
    }

    suspend fun getOutBrowserDomain(): ResultApi<ConnectFailure, Master> {
        // The when works as an expression only because these two branches cover every ResultApi
        // case. Success is rewrapped with the same data unchanged.
        return when (val data = request(service.getOutBrowserDomain())) {
            is ResultApi.Error -> {
                Log.d("/api/v1/master", data.error.toString())
                ResultApi.Error(data.error)
            }
            is ResultApi.Success -> ResultApi.Success(data.data)
        }
    }

    suspend fun getSnsNotification(params: SnsNotificationRequest): ResultApi<ConnectFailure, SnsNotification> {
        // The page number and page size are passed through as given, with no range check here.
        return when (val data = request(serviceWithToken.getSnsNotification(params.page_no, params.page_size))) {
            is ResultApi.Error -> {
                Log.d("/api/v1/sns/notification", data.error.toString())
                ResultApi.Error(data.error)
            }
            is ResultApi.Success -> ResultApi.Success(data.data)
        }
    }

    suspend fun getSnsNotificationUnReadCount(): ResultApi<ConnectFailure, SnsNotificationUnReadCount> {
        return when (val data = request(serviceWithToken.getSnsNotificationUnReadCount())) {
            is ResultApi.Error -> {
                Log.d("/api/v1/sns/notification/unread/count", data.error.toString())
                ResultApi.Error(data.error)
            }
            is ResultApi.Success -> ResultApi.Success(data.data)
        }
    }

    /**
     * The Int is handed straight to the interface call. The result type is shared with
     * getSnsNotificationReadAll.
     */
    suspend fun getSnsNotificationRead(params: Int): ResultApi<ConnectFailure, SnsNotificationRead> {
        return when (val data = request(serviceWithToken.getSnsNotificationRead(params))) {
            is ResultApi.Error -> {
                Log.d("/api/v1/sns/notification/read", data.error.toString())
                ResultApi.Error(data.error)
            }
            is ResultApi.Success -> ResultApi.Success(data.data)
        }
    }

    suspend fun getSnsNotificationReadAll(): ResultApi<ConnectFailure, SnsNotificationRead> {
        return when (val data = request(serviceWithToken.getSnsNotificationReadAll())) {
            is ResultApi.Error -> {
                Log.d("/api/v1/sns/notification/read/all", data.error.toString())
                ResultApi.Error(data.error)
            }
            is ResultApi.Success -> ResultApi.Success(data.data)
        }
    }

    /**
     * Unlike the other methods, this one logs the request it sent rather than the error.
     */
    suspend fun postSnsDevice(deviceRequest: SnsDeviceRequest): ResultApi<ConnectFailure, SnsDevice> {
        return when (val data = request(serviceWithToken.postSnsDevice(deviceRequest))) {
            is ResultApi.Error -> {
                Log.d("/api/v1/sns/device", deviceRequest.toString())
                ResultApi.Error(data.error)
            }
            is ResultApi.Success -> ResultApi.Success(data.data)
        }
    }

    suspend fun getSnsNotificationListRead(): ResultApi<ConnectFailure, SnsNotificationListRead> {
        return when (val data = request(serviceWithToken.getSnsNotificationListRead())) {
            is ResultApi.Error -> {
                Log.d("/api/v1/sns/notification/list/read/", data.error.toString())
                ResultApi.Error(data.error)
            }
            is ResultApi.Success -> ResultApi.Success(data.data)
        }
    }

    suspend fun getSnsMe(): ResultApi<ConnectFailure, SnsMe> {
        return when (val data = request(serviceWithToken.getSnsMe())) {
            is ResultApi.Error -> {
                // Logs the error's message instead of the error object itself, as
                // getCarInformation also does.
                Log.d("/api/v1/sns/me", data.error.message.toString())
                ResultApi.Error(data.error)
            }
            is ResultApi.Success -> ResultApi.Success(data.data)
        }
    }

    suspend fun getCarInformation(): ResultApi<ConnectFailure, CarInformation> {
        return when (val data = request(serviceWithToken.getCarInformation())) {
            is ResultApi.Error -> {
                Log.d("/api/v1/ab/car_information", data.error.message.toString())
                ResultApi.Error(data.error)
            }
            is ResultApi.Success -> ResultApi.Success(data.data)
        }
    }

    /**
     * Returns request()'s result directly, with no logging of its own. The three uid values are
     * made non-null with orEmpty, while apiKey is passed through as it is, possibly null.
     */
    suspend fun getSessionInfoWithGigya(
        apiKey: String?,
        uid: String?,
        uidSig: String?,
        uidTimestamp: String?
    ): ResultApi<ConnectFailure, GigyaAccountInfo> =
        request(
            gigyaSession.getGigyaSessionInfo(
                apiKey,
                uid.orEmpty(),
                uidSig.orEmpty(),
                uidTimestamp.orEmpty()
            )
        )
}
