/*
 * Carries a device uuid, an fcm_token and an os name, all of them non-null strings.
 */
package com.jalberel.mobila_android.models

class SnsDeviceRequest(
    val uuid: String,
    val fcm_token: String,
    val os: String
)
