/*
 * No-op () -> Unit handler; invoking it changes nothing.
 */
package com.jalberel.mobila_android.utils

object UrlHandleTransitionEmpty : () -> Unit {
    override fun invoke() {}
}
