/*
 * Checks that MobilaRepository's calls parse the server's answers and turn refusals and outages
 * into ConnectFailure values. Every test goes through api or ok. api builds a fresh repository,
 * launches the suspend call on Dispatchers.IO and pumps the main looper with runUntil until a
 * result is set. ok also casts that result to Success. The token in PreferenceUtils decides which
 * user the server answers for, and stopping the server turns the calls that follow into failures.
 */
package com.jalberel.mobila_android.api

import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.utils.ApiParseUtils
import com.jalberel.mobila_android.utils.PreferenceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MobilaRepositoryTest : AppTest() {

    @Test
    fun masterParsesTheDomainLists() {
        // single throws unless exactly one master entry carries this slug.
        val domains = ok { getOutBrowserDomain() }.data.single { it.master_header_slug == "app_external_browser_list" }.details
        assertTrue(domains.any { it.value == "app.drive-club.example" })
    }

    @Test
    fun meParsesTheTokensUserAndFallsBackForAnUnknownToken() {
        // The stored token picks the user whose data the server returns.
        PreferenceUtils.prefToken = "token-hanako"
        val me = ok { getSnsMe() }.let { ApiParseUtils.parseJsonToSnsMeData(it.code, it.data) }
        assertEquals("はなこ", me.me.nickname)
        assertEquals(3, me.my_cars.size)
        // An unknown token still ends in Success, but with code 403. parseJsonToSnsMeData then
        // builds a user whose id is -1.
        PreferenceUtils.prefToken = "token-nobody"
        val unknown = ok { getSnsMe() }
        assertEquals(403, unknown.code)
        assertEquals(-1, ApiParseUtils.parseJsonToSnsMeData(unknown.code, unknown.data).me.id)
    }

    @Test
    fun notifyLoginParsesTheSessionAndARefusalEndsInError() {
        assertTrue(ok { getSessionInfoWithGigya("key", "uid-1", "sig", "1700000000") }.sessionInfo.cookieValue.isNotEmpty())
        // Without a uid the call does not end in Success, and the repository reports
        // ConnectFailure.Error.
        assertEquals(ResultApi.Error(ConnectFailure.Error), api { getSessionInfoWithGigya("key", null, "sig", "1") })
    }

    @Test
    fun unknownTokenAndStoppedServerEndInTheirFailures() {
        PreferenceUtils.prefToken = "token-nobody"
        // For getCarInformation an unknown token ends in Error, unlike getSnsMe above, which still
        // returns Success.
        assertEquals(ResultApi.Error(ConnectFailure.Error), api { getCarInformation() })
        // From here every call fails to connect. fetchJsonFile reports FetchJsonError instead of
        // Error.
        server.stop()
        assertEquals(ResultApi.Error(ConnectFailure.Error), api { getOutBrowserDomain() })
        assertEquals(ResultApi.Error(ConnectFailure.FetchJsonError), fetchJsonFile())
    }

    /** Runs [call] off the main thread as the view models do; Retrofit answers on the main looper. */
    private fun <T> api(call: suspend MobilaRepository.() -> ResultApi<ConnectFailure, T>): ResultApi<ConnectFailure, T> {
        val repository = MobilaRepository()
        var result: ResultApi<ConnectFailure, T>? = null
        // The coroutine stores the answer in result. runUntil keeps idling the main looper so the
        // answer can arrive, returns it once it is non-null, and gives null after 10 s, which
        // leads to error("no answer").
        CoroutineScope(Dispatchers.IO).launch { result = repository.call() }
        return runUntil { result } ?: error("no answer")
    }

    /**
     * Any result other than Success makes this cast throw, so ok also asserts that the call
     * succeeded.
     */
    private fun <T> ok(call: suspend MobilaRepository.() -> ResultApi<ConnectFailure, T>): T =
        (api(call) as ResultApi.Success).data
}
