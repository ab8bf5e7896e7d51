package com.jalberel.mobila_android.models

/**
 * The /api/v1/sns/me body: data stays the raw parsed JSON (a map for a user), which
 * ApiParseUtils.parseJsonToSnsMeData reads together with code.
 */
class SnsMe(
    val code: Int,
    val data: Any
)
