/*
 * Shared API strings; ApiParseUtils matches RESPONSE_CODE_403 as a status-code prefix.
 */
package com.jalberel.mobila_android.utils

object ApiConstants {
    const val AUTHORIZATION = "Authorization"
    const val FLAVOR_PROD = "prod"
    const val RESPONSE_CODE_403 = "403"
}
