// Stand-in for Gigya's Android SDK (not served): only what this project calls.
package com.gigya.android.sdk

import com.gigya.android.sdk.network.GigyaError

abstract class GigyaCallback<T> {
    abstract fun onSuccess(obj: T)

    abstract fun onError(error: GigyaError)
}
