/*
 * Holds a single unread count.
 */
package com.jalberel.mobila_android.models

class UnreadCount(
        val unread_count: Int
)
