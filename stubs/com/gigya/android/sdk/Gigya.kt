// Stand-in for Gigya's Android SDK (not served): a sign-in service is not rebuilt here. It keeps one
// session in memory so the project's code runs: SSO signs in at once (or, with the system property
// "mobila.gigya.sso" set to "cancel" or "error", ends as the user or the service would), account calls
// answer the session's account, logout ends the session.
package com.gigya.android.sdk

import android.app.Application
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.network.GigyaError
import java.util.UUID

class Gigya<T : GigyaAccount> private constructor(private val accountClass: Class<T>) {

    private class Session(val uid: String, val timestamp: Long, val signature: String)

    fun isLoggedIn(): Boolean = session != null

    fun logout() {
        session = null
    }

    /**
     * Answers the signed-in account, or an error when no session is open.
     */
    fun getAccount(callback: GigyaCallback<T>) {
        val current = session ?: return callback.onError(GigyaError())
        callback.onSuccess(accountOf(current))
    }

    /**
     * Single sign-on: opens a session and answers its account.
     */
    fun sso(params: Map<String, Any>, callback: GigyaLoginCallback<T>) {
        when (System.getProperty(SSO_OUTCOME_PROPERTY)) {
            "cancel" -> callback.onOperationCanceled()
            "error" -> callback.onError(GigyaError())
            else -> {
                val timestamp = System.currentTimeMillis() / 1000
                val uid = UUID.randomUUID().toString().replace("-", "")
                val opened = Session(uid, timestamp, "signature_$uid")
                session = opened
                callback.onSuccess(accountOf(opened))
            }
        }
    }

    private fun accountOf(session: Session): T =
        accountClass.getDeclaredConstructor().newInstance().apply {
            uid = session.uid
            uidSignature = session.signature
            signatureTimestamp = session.timestamp.toString()
        }

    companion object {
        const val SSO_OUTCOME_PROPERTY = "mobila.gigya.sso"

        private var application: Application? = null

        @Volatile
        private var session: Session? = null

        /**
         * Starts the SDK for the application: a new application starts with no session.
         */
        @JvmStatic
        fun setApplication(application: Application) {
            this.application = application
            session = null
        }

        @JvmStatic
        fun getInstance(): Gigya<GigyaAccount> = getInstance(GigyaAccount::class.java)

        @JvmStatic
        fun <V : GigyaAccount> getInstance(accountClass: Class<V>): Gigya<V> {
            checkNotNull(application) { "Gigya.setApplication was not called" }
            return Gigya(accountClass)
        }
    }
}
