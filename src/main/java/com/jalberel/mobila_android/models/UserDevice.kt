/*
 * Wraps a UserDeviceInfo under a user_device field.
 */
package com.jalberel.mobila_android.models

class UserDevice(
        val user_device: UserDeviceInfo
)
