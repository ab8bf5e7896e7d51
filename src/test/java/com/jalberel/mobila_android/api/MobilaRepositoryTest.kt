package com.jalberel.mobila_android.api

import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.models.SnsDeviceRequest
import com.jalberel.mobila_android.models.SnsNotificationRequest
import com.jalberel.mobila_android.utils.ApiParseUtils
import com.jalberel.mobila_android.utils.PreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MobilaRepositoryTest : AppTest() {

    @Test
    fun masterListsTheDomainsByRank() {
        val master = ok { getOutBrowserDomain() }
        assertEquals("app_external_browser_list", master.data[0].master_header_slug)
        assertEquals("app.drive-club.example", master.data[0].details[0].value)
    }

    @Test
    fun meParsesTheTokensUserAndFallsBackForAnUnknownToken() {
        PreferenceUtils.prefToken = "token-hanako"
        val me = ok { getSnsMe() }.let { ApiParseUtils.parseJsonToSnsMeData(it.code, it.data) }
        assertEquals("はなこ", me.me.nickname)
        assertEquals(3, me.my_cars.size)
        PreferenceUtils.prefToken = "token-nobody"
        val unknown = ok { getSnsMe() }
        assertEquals(403, unknown.code)
        assertEquals(-1, ApiParseUtils.parseJsonToSnsMeData(unknown.code, unknown.data).me.id)
    }

    @Test
    fun deviceIsStoredForTheTokensUser() {
        PreferenceUtils.prefToken = "token-hanako"
        val device = ok { postSnsDevice(SnsDeviceRequest("uuid-1", "fcm-1", "android")) }.data.user_device
        assertEquals(1, device.user_id)
        assertEquals("fcm-1", device.fcm_token)
    }

    @Test
    fun carInformationCarriesWarningsAndInfo() {
        PreferenceUtils.prefToken = "token-hanako"
        val cars = ok { getCarInformation() }.data.associateBy { it.id }
        assertNotNull(cars[11]!!.maintenance!!.warning!!.message)
        assertNotNull(cars[12]!!.maintenance!!.info!!.message)
        assertNull(cars[13]!!.maintenance)
    }

    @Test
    fun notificationsPageAndReadingLowersTheUnreadCount() {
        PreferenceUtils.prefToken = "token-hanako"
        val page = ok { getSnsNotification(SnsNotificationRequest(1, 2)) }.data.dataList
        assertEquals(listOf(104, 103), page.map { it.message_id })
        assertEquals(2, ok { getSnsNotificationUnReadCount() }.data.unread_count)
        assertEquals(listOf(104), ok { getSnsNotificationRead(104) }.data.notification_msg)
        assertEquals(1, ok { getSnsNotificationUnReadCount() }.data.unread_count)
        assertEquals(listOf(102, 103), ok { getSnsNotificationReadAll() }.data.notification_msg)
        assertEquals(0, ok { getSnsNotificationUnReadCount() }.data.unread_count)
        assertNotNull(ok { getSnsNotificationListRead() }.data.last_notification_read_at)
    }

    @Test
    fun notifyLoginMakesTheSessionCookieAndFailsWithoutUidOrSignature() {
        val session = ok { getSessionInfoWithGigya("key", "uid-1", "sig", "1700000000") }.sessionInfo
        assertEquals("session_key", session.cookieName)
        assertTrue(session.cookieValue.startsWith("uid-1.1700000000."))
        assertEquals(ResultApi.Error(ConnectFailure.Error), api { getSessionInfoWithGigya("key", null, "sig", "1") })
        assertEquals(ResultApi.Error(ConnectFailure.Error), api { getSessionInfoWithGigya("key", "uid-1", null, "1") })
    }

    @Test
    fun articleJsonListsTheKinds() {
        val kinds = (fetchJsonFile() as ResultApi.Success).data.data
        assertEquals(6, kinds.size)
        assertEquals("ニュース", kinds.first { it.order == 2 }.name)
    }

    @Test
    fun unknownTokenAndStoppedServerEndInTheirFailures() {
        PreferenceUtils.prefToken = "token-nobody"
        assertEquals(ResultApi.Error(ConnectFailure.Error), api { getCarInformation() })
        server.stop()
        assertEquals(ResultApi.Error(ConnectFailure.Error), api { getOutBrowserDomain() })
        assertEquals(ResultApi.Error(ConnectFailure.FetchJsonError), fetchJsonFile())
    }

    /** Runs [call] off the main thread as the view models do; Retrofit answers on the main looper. */
    private fun <T> api(call: suspend MobilaRepository.() -> ResultApi<ConnectFailure, T>): ResultApi<ConnectFailure, T> {
        val repository = MobilaRepository()
        var result: ResultApi<ConnectFailure, T>? = null
        CoroutineScope(Dispatchers.IO).launch { result = repository.call() }
        return runUntil { result } ?: error("no answer")
    }

    private fun <T> ok(call: suspend MobilaRepository.() -> ResultApi<ConnectFailure, T>): T =
        (api(call) as ResultApi.Success).data
}
