// Stand-in for Gigya's Android SDK (not served): only what this project calls.
package com.gigya.android.sdk.api

/**
 * The fields of one API answer.
 */
class GigyaApiResponse(private val fields: Map<String, Any?>) {
    fun asMap(): Map<String, Any?> = fields
}
