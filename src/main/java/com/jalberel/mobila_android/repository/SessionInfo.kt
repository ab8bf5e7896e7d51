/*
 * Pairs a cookie name with its value in an immutable holder.
 */
package com.jalberel.mobila_android.repository

class SessionInfo(
    val cookieName: String,
    val cookieValue: String,
)
