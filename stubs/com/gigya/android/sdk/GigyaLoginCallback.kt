// Stand-in for Gigya's Android SDK (not served): only what this project calls.
package com.gigya.android.sdk

/**
 * A sign-in callback: besides success and error, the user may leave the sign-in screen.
 */
abstract class GigyaLoginCallback<T> : GigyaCallback<T>() {
    abstract fun onOperationCanceled()
}
