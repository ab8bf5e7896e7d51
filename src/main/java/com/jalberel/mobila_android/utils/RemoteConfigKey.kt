/*
 * String keys for remote config values, shared so callers use one spelling.
 */
package com.jalberel.mobila_android.utils

object RemoteConfigKey {
    const val IS_MAINTENANCE = "is_maintenance"
    const val ANDROID_CURRENT_VERSION = "android_current_version"
    const val MAINTENANCE_TEXT = "maintenance_message"
}
