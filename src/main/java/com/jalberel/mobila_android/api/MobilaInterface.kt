/*
 * Declares the Retrofit service for the backend: each method maps to one MobilaApi path constant
 * and returns a Call that the caller must execute or enqueue, with the response converted into the
 * named model. Query parameters become URL query pairs, path parameters fill placeholders, and the
 * body parameter is serialized by the Retrofit instance's converter.
 */
package com.jalberel.mobila_android.api

import com.jalberel.mobila_android.api.MobilaApi.Companion.API_GIGYA_SESSION_INFO
import com.jalberel.mobila_android.api.MobilaApi.Companion.API_V1_AB_CAR_INFORMATION
import com.jalberel.mobila_android.api.MobilaApi.Companion.API_V1_MASTER
import com.jalberel.mobila_android.api.MobilaApi.Companion.API_V1_SNS_DEVICE
import com.jalberel.mobila_android.api.MobilaApi.Companion.API_V1_SNS_ME
import com.jalberel.mobila_android.api.MobilaApi.Companion.API_V1_SNS_NOTIFICATION
import com.jalberel.mobila_android.api.MobilaApi.Companion.API_V1_SNS_NOTIFICATION_LIST_READ
import com.jalberel.mobila_android.api.MobilaApi.Companion.API_V1_SNS_NOTIFICATION_READ
import com.jalberel.mobila_android.api.MobilaApi.Companion.API_V1_SNS_NOTIFICATION_READ_ALL
import com.jalberel.mobila_android.api.MobilaApi.Companion.API_V1_SNS_NOTIFICATION_UNREAD_COUNT
import com.jalberel.mobila_android.models.CarInformation
import com.jalberel.mobila_android.models.Master
import com.jalberel.mobila_android.models.SnsDevice
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.models.SnsMe
import com.jalberel.mobila_android.models.SnsNotification
import com.jalberel.mobila_android.models.SnsNotificationListRead
import com.jalberel.mobila_android.models.SnsNotificationRead
import com.jalberel.mobila_android.models.SnsNotificationUnReadCount
import com.jalberel.mobila_android.repository.GigyaAccountInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MobilaInterface {
    /**
     * All four values go into the query string; Retrofit skips a null query value, so a null
     * apiKey drops ApiKey from the URL.
     */
    @GET(API_GIGYA_SESSION_INFO)
    fun getGigyaSessionInfo(
        @Query("ApiKey") apiKey: String?,
        @Query("siteUID") siteUid: String,
        @Query("UIDSig") uidSig: String,
        @Query("UIDTimestamp") uidTimestamp: String
    ): Call<GigyaAccountInfo>

    @GET(API_V1_SNS_ME)
    fun getSnsMe(): Call<SnsMe>

    /**
     * The only POST here; the request object is sent as the serialized body.
     */
    @POST(API_V1_SNS_DEVICE)
    fun postSnsDevice(@Body request: SnsDeviceRequest?): Call<SnsDevice>

    @GET(API_V1_AB_CAR_INFORMATION)
    fun getCarInformation(): Call<CarInformation>

    /**
     * Returns the Master model from the master endpoint.
     */
    @GET(API_V1_MASTER)
    fun getOutBrowserDomain(): Call<Master>

    /**
     * Paging is passed as page_no and page_size query values; no defaults are set, so callers
     * supply both.
     */
    @GET(API_V1_SNS_NOTIFICATION)
    fun getSnsNotification(
        @Query("page_no") pageNo: Int,
        @Query("page_size") pageSize: Int
    ): Call<SnsNotification>

    @GET(API_V1_SNS_NOTIFICATION_UNREAD_COUNT)
    fun getSnsNotificationUnReadCount(): Call<SnsNotificationUnReadCount>

    /**
     * Marking all as read is done with a GET request.
     */
    @GET(API_V1_SNS_NOTIFICATION_READ_ALL)
    fun getSnsNotificationReadAll(): Call<SnsNotificationRead>

    @GET(API_V1_SNS_NOTIFICATION_LIST_READ)
    fun getSnsNotificationListRead(): Call<SnsNotificationListRead>

    /**
     * The id replaces the {id} placeholder in the path and is URL-encoded by Retrofit.
     */
    @GET(API_V1_SNS_NOTIFICATION_READ)
    fun getSnsNotificationRead(
        @Path("id") id: Int
    ): Call<SnsNotificationRead>
}
