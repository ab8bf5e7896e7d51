/*
 * Wraps a single NotificationMsg under a data field.
 */
package com.jalberel.mobila_android.models

class SnsNotification(
    val data: NotificationMsg
)
