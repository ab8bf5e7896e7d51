/*
 * No-op () -> Unit handler; invoking it has no effect at all.
 */
package com.jalberel.mobila_android.utils

object UrlHandleInSnsPostEmpty : () -> Unit {
    override fun invoke() {}
}
