/*
 * Holds a device UUID, its FCM token, the user ID and the OS name.
 */
package com.jalberel.mobila_android.models

class UserDeviceInfo(
        val uuid: String,
        val fcm_token: String,
        val user_id: Int,
        val os: String
) {
}
