/*
 * Carries the page number and page size for a notification page.
 */
package com.jalberel.mobila_android.models

class SnsNotificationRequest(
    val page_no: Int,
    val page_size: Int
)
