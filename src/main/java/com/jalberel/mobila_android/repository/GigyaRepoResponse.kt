/*
 * Holds the result of a Gigya operation: an error, a cancel flag, an account or an interruption.
 * isError is true whenever error is set, whatever else is set.
 */
package com.jalberel.mobila_android.repository

import com.gigya.android.sdk.network.GigyaError
import com.google.gson.Gson

open class GigyaRepoResponse {
    var error: GigyaError? = null
    var json: String? = null
    var canceled = false
    var optional: Any? = null
    var account: MyAccount? = null
        get() = field
        set(account) {
            field = account
            json = Gson().toJson(account)
        }
    var tfa: TFAInterruption? = null
    var link: LinkInterruption? = null
    var interruption: String? = null

    val isError: Boolean
        get() = error != null

    val isCanceled: Boolean
        get() = canceled
}
