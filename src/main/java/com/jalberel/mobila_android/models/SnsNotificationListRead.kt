/*
 * Wraps a NotificationTime under a data field.
 */
package com.jalberel.mobila_android.models

class SnsNotificationListRead(
        val data: NotificationTime
)
