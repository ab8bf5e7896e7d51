/*
 * Holds the last notification read time as a string, which is not parsed here.
 */
package com.jalberel.mobila_android.models

class NotificationTime(
    val last_notification_read_at: String
)
