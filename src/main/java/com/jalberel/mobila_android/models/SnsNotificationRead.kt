/*
 * Wraps a NotificationMsgIds value under a data field.
 */
package com.jalberel.mobila_android.models

class SnsNotificationRead(
        val data: NotificationMsgIds
)
