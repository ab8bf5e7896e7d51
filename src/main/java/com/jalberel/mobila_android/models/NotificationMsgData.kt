/*
 * Holds one notification's ids, icon, action, status, body and URL; notification_at and
 * time_elapsed_string are kept as plain strings, and every property is non-null.
 */
package com.jalberel.mobila_android.models

class NotificationMsgData(
    val message_id: Int,
    val from_user_id: Int,
    val to_user_id: Int,
    val icon_path: String,
    val action: Int,
    val data: Int,
    val status: Int,
    val notification_at: String,
    val body: String,
    val url: String,
    val time_elapsed_string: String
)
