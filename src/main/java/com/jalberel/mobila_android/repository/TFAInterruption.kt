/*
 * Bundles a TFA interruption's kind, the Gigya API response it came with, and its provider list.
 */
package com.jalberel.mobila_android.repository

import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.interruption.tfa.models.TFAProviderModel

data class TFAInterruption(
    var type: TFAInterruptionType,
    var originalResponse: GigyaApiResponse,
    var providers: List<TFAProviderModel>,
)
