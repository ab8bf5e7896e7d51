/*
 * Wraps a list of NotificationMsgData entries in the dataList property.
 */
package com.jalberel.mobila_android.models

class NotificationMsg(
    val dataList: List<NotificationMsgData>
)
