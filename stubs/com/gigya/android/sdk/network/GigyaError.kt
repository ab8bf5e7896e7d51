// Stand-in for Gigya's Android SDK (not served): only what this project calls.
package com.gigya.android.sdk.network

class GigyaError
