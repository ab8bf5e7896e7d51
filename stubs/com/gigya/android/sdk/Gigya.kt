// Stand-in for Gigya's Android SDK (not served): a sign-in service is not rebuilt here. It keeps one
// session in memory so the project's code runs: SSO signs in at once (or, with the system property
// "mobila.gigya.sso" set to "cancel" or "error", ends as the user or the service would), account calls
// answer the session's account, logout ends the session.
package com.gigya.android.sdk

import android.app.Application
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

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
        val current = session ?: return callback.onError(notLoggedIn())
        callback.onSuccess(accountOf(current))
    }

    /**
     * Single sign-on: opens a session and answers its account.
     */
    fun sso(params: Map<String, Any>, callback: GigyaLoginCallback<T>) {
        when (System.getProperty(SSO_OUTCOME_PROPERTY)) {
            "cancel" -> callback.onOperationCanceled()
            "error" -> callback.onError(GigyaError(ERROR_SSO_FAILED, "SSO failed"))
            else -> {
                val timestamp = System.currentTimeMillis() / 1000
                val uid = UUID.randomUUID().toString().replace("-", "")
                val opened = Session(uid, timestamp, sign("${timestamp}_$uid", "HmacSHA1"))
                session = opened
                callback.onSuccess(accountOf(opened))
            }
        }
    }

    /**
     * Sends an API call for the session. Only "accounts.getJWT" is known: it answers an "id_token"
     * signed for the session's uid, valid for the "expiration" parameter's seconds (300 when absent).
     */
    fun send(api: String, params: Map<String, Any>?, callback: GigyaCallback<GigyaApiResponse>) {
        val current = session ?: return callback.onError(notLoggedIn())
        if (api != API_GET_JWT) {
            return callback.onError(GigyaError(ERROR_UNKNOWN_API, "Unknown API: $api"))
        }
        val issuedAt = System.currentTimeMillis() / 1000
        val expiration = params?.get("expiration")?.toString()?.toLongOrNull() ?: 300
        val header = encode(JSONObject(mapOf("alg" to "HS256", "typ" to "JWT")).toString())
        val payload = encode(
            JSONObject(mapOf("sub" to current.uid, "iat" to issuedAt, "exp" to issuedAt + expiration)).toString()
        )
        val token = "$header.$payload.${sign("$header.$payload", "HmacSHA256", urlSafe = true)}"
        callback.onSuccess(GigyaApiResponse(mapOf("statusCode" to 200, "errorCode" to 0, "id_token" to token)))
    }

    private fun accountOf(session: Session): T =
        accountClass.getDeclaredConstructor().newInstance().apply {
            uid = session.uid
            uidSignature = session.signature
            signatureTimestamp = session.timestamp.toString()
        }

    private fun notLoggedIn() = GigyaError(ERROR_NOT_LOGGED_IN, "Not logged in")

    private fun sign(text: String, algorithm: String, urlSafe: Boolean = false): String {
        val mac = Mac.getInstance(algorithm)
        mac.init(SecretKeySpec(secret, algorithm))
        val bytes = mac.doFinal(text.toByteArray())
        return if (urlSafe) Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        else Base64.getEncoder().encodeToString(bytes)
    }

    private fun encode(text: String): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

    companion object {
        const val SSO_OUTCOME_PROPERTY = "mobila.gigya.sso"
        const val API_GET_JWT = "accounts.getJWT"
        private const val ERROR_NOT_LOGGED_IN = 403
        private const val ERROR_UNKNOWN_API = 400
        private const val ERROR_SSO_FAILED = 500

        private var application: Application? = null

        @Volatile
        private var session: Session? = null

        private var secret = ByteArray(0)

        /**
         * Starts the SDK for the application: a new application starts with no session and a new
         * signing secret.
         */
        @JvmStatic
        fun setApplication(application: Application) {
            this.application = application
            session = null
            secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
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
