/*
 * Carries a list of integer notification message ids in one property.
 */
package com.jalberel.mobila_android.models

class NotificationMsgIds(val notification_msg: List<Int>)
