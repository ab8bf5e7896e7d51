package com.jalberel.mobila_android.repository

import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.interruption.link.models.ConflictingAccounts

/**
 * Keeps the Gigya response that raised the link interruption alongside the conflicting account.
 */
data class LinkInterruption(
    var originalResponse: GigyaApiResponse,
    var conflictingAccounts: ConflictingAccounts,
)
