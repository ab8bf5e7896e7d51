/*
 * Describes a user with a required id, nickname and user_unique_id; icon_path, cover_path,
 * introduction and rank may be null.
 */
package com.jalberel.mobila_android.models

class Me(
    val id: Int,
    val nickname: String,
    val icon_path: String?,
    val cover_path: String?,
    val introduction: String?,
    val user_unique_id: String,
    val rank: Int?
)
