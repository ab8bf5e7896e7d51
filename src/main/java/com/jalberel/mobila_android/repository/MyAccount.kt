package com.jalberel.mobila_android.repository

import com.gigya.android.sdk.account.models.GigyaAccount

/**
 * This app's Gigya account: the SDK's uid, signature and timestamp plus the app's own data.
 */
class MyAccount : GigyaAccount() {
    var data: MyAccountData? = null
}
