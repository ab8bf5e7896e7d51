/*
 * Persists session values and cached app data in one private SharedPreferences file named by a
 * string resource. Every getter reads straight from that file. Every setter stages its change on
 * one shared Editor and applies it asynchronously. Objects and lists are stored as Gson JSON
 * strings and rebuilt with TypeTokens, and cacheReset wipes every key at once.
 */
package com.jalberel.mobila_android.utils

import android.content.Context
import com.jalberel.mobila_android.AndroidApplication
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.models.CarInfoData
import com.jalberel.mobila_android.models.KindOfArticles
import com.jalberel.mobila_android.models.Me
import com.jalberel.mobila_android.models.SnsMeData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object PreferenceUtils {

    /**
     * Built on first access to this object from AndroidApplication.mInstance, which must be usable
     * by then.
     */
    private val preferences = AndroidApplication.mInstance.getSharedPreferences(AndroidApplication.mInstance.getString(R.string.pref_name), Context.MODE_PRIVATE)
    /**
     * One Editor serves every setter; each put is followed at once by apply.
     */
    private val preferencesEdit = preferences.edit()

    private const val PREF_KEY_TOKEN = "PREF_KEY_TOKEN"
    private const val PREF_KEY_WEB_VIEW_URL = "PREF_KEY_WEB_VIEW_URL"
    private const val PREF_KEY_UUID = "PREF_KEY_UUID"
    private const val PREF_KEY_SNS_ME = "PREF_KEY_SNS_ME"
    private const val PREF_KEY_CAR_INFORMATION = "PREF_KEY_CAR_INFORMATION"
    private const val PREF_KEY_KIND_OF_ARTICLES = "PREF_KEY_KIND_OF_ARTICLES"
    private const val PREF_KEY_IMAGE = "PREF_KEY_IMAGE"
    private const val PREF_KEY_FCM_TOKEN = "PREF_KEY_FCM_TOKEN"
    private const val PREF_NOTIFICATION_IS_SHOW = "PREF_NOTIFICATION_IS_SHOW"

    fun cacheReset() {
        // commit writes synchronously and its boolean result is ignored. Afterwards the
        // notification flag reads back as its default true and the object getters return their
        // placeholders.
        preferencesEdit.clear().commit()
    }

    /**
     * A missing key reads as ""; storing null removes the key, so it also reads back as "" rather
     * than null.
     */
    var prefToken: String?
        get() = preferences.getString(PREF_KEY_TOKEN, "")
        set(value) {
            preferencesEdit.putString(PREF_KEY_TOKEN, value).apply()
        }

    var prefUrl: String?
        get() = preferences.getString(PREF_KEY_WEB_VIEW_URL, "")
        set(url) {
            preferencesEdit.putString(PREF_KEY_WEB_VIEW_URL, url).apply()
        }

    var prefUUID: String?
        get() = preferences.getString(PREF_KEY_UUID, "")
        set(value) {
            preferencesEdit.putString(PREF_KEY_UUID, value).apply()
        }

    var prefSnsMe: SnsMeData?
        get() {
            // Placeholder returned when nothing is stored. If null was set, Gson stored the text
            // "null" and fromJson returns null.
            val snsMe = SnsMeData(Me(0,"","","","","",null), emptyList(),0,0,0, 0,0,0,0,0,0, 0,0,0,0,0)
            val meJson = preferences.getString(PREF_KEY_SNS_ME, null) ?: return snsMe

            val type = object : TypeToken<SnsMeData>() {
            }.type
            return Gson().fromJson(meJson, type)
        }
        set(value) {
            val meJson = Gson().toJson(value)
            preferencesEdit.putString(PREF_KEY_SNS_ME,meJson).apply()
        }

    var prefMyCar: List<CarInfoData>
        get() {
            // A missing key gives an empty list; stored text that is not valid JSON for this type
            // makes Gson throw here.
            val carInfoJson = preferences.getString(PREF_KEY_CAR_INFORMATION, null) ?: return ArrayList()
            // The anonymous TypeToken keeps the element type, so Gson builds CarInfoData objects
            // instead of maps.
            val type = object : TypeToken<List<CarInfoData>>() {
            }.type
            return Gson().fromJson(carInfoJson, type)
        }
        set(value) {
            val carInfo = Gson().toJson(value)
            preferencesEdit.putString(PREF_KEY_CAR_INFORMATION,carInfo).apply()
        }

    var prefKindOfArticles: KindOfArticles?
        get() {
            val kindOfArticles = KindOfArticles(emptyList())
            val kindOfArticleJson = preferences.getString(PREF_KEY_KIND_OF_ARTICLES, null) ?: return kindOfArticles
            val type = object : TypeToken<KindOfArticles>() {
            }.type
            return Gson().fromJson(kindOfArticleJson, type)
        }
        set(value) {
            val kindOfArticles = Gson().toJson(value)
            preferencesEdit.putString(PREF_KEY_KIND_OF_ARTICLES,kindOfArticles).apply()
        }

    var prefImage: String?
        get() = preferences.getString(PREF_KEY_IMAGE, "")
        set(value) {
            preferencesEdit.putString(PREF_KEY_IMAGE, value).apply()
        }

    var prefFCMToken: String?
        get() = preferences.getString(PREF_KEY_FCM_TOKEN, "")
        set(value) {
            preferencesEdit.putString(PREF_KEY_FCM_TOKEN, value).apply()
        }

    var prefNotificationIsShow: Boolean
        get() = preferences.getBoolean(PREF_NOTIFICATION_IS_SHOW, true)
        set(value) {
            preferencesEdit.putBoolean(PREF_NOTIFICATION_IS_SHOW, value).apply()
        }
}
