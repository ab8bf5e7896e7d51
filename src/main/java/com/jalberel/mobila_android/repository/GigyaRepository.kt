/*
 * Adapts the Gigya SDK instance, typed to MyAccount, to coroutines. getAccountInfo suspends until
 * getAccount calls back, then resumes with a GigyaRepoResponse carrying either the account or the
 * error. Failures therefore arrive as data, not as exceptions. ssoLogin wraps the sso callback in
 * a cold Flow: each collection starts a new SSO and sends one response per callback.
 */
package com.jalberel.mobila_android.repository

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.network.GigyaError
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class GigyaRepository {

    private val gigya = Gigya.getInstance(MyAccount::class.java)

    fun isLoggedIn(): Boolean = gigya.isLoggedIn()

    /**
     * The signed-in account, or the error when there is none.
     */
    suspend fun getAccountInfo(): GigyaRepoResponse = suspendCancellableCoroutine { continuation ->
        gigya.getAccount(object : GigyaCallback<MyAccount>() {
            override fun onSuccess(obj: MyAccount) {
                continuation.resume(GigyaRepoResponse().apply { account = obj })
            }

            override fun onError(error: GigyaError) {
                continuation.resume(GigyaRepoResponse().apply { this.error = error })
            }
        })
    }

    /**
     * Emits each outcome of the SSO (account, error or canceled) until the collector stops.
     */
    fun ssoLogin(rpContext: Map<String, Any>): Flow<GigyaRepoResponse> = callbackFlow {
        gigya.sso(mapOf("rpContext" to rpContext), object : GigyaLoginCallback<MyAccount>() {
            override fun onSuccess(obj: MyAccount) {
                // trySend never suspends; a result sent after the collector stops is dropped.
                trySend(GigyaRepoResponse().apply { account = obj })
            }

            override fun onError(error: GigyaError) {
                trySend(GigyaRepoResponse().apply { this.error = error })
            }

            override fun onOperationCanceled() {
                trySend(GigyaRepoResponse().apply { canceled = true })
            }
        })
        // Keeps the flow open until the collector cancels, so it does not complete after a result;
        // callbackFlow fails if the block returns without this.
        awaitClose()
    }
}
