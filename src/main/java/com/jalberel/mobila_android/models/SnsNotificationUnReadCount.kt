/*
 * Wraps an UnreadCount under a data field.
 */
package com.jalberel.mobila_android.models

class SnsNotificationUnReadCount(
        val data: UnreadCount
)
