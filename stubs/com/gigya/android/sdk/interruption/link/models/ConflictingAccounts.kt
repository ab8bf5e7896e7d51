// Stand-in for Gigya's Android SDK (not served): only what this project calls.
package com.gigya.android.sdk.interruption.link.models

/**
 * The existing account a sign-in collided with: its login id and the providers it signs in with.
 */
class ConflictingAccounts(
    val loginID: String?,
    val loginProviders: List<String>,
)
