// Stand-in for Gigya's Android SDK (not served): only what this project calls.
package com.gigya.android.sdk.account.models

/**
 * The signed-in account's identity; an app extends it with its own account data.
 */
open class GigyaAccount {
    var uid: String? = null
    var uidSignature: String? = null
    var signatureTimestamp: String? = null
}
