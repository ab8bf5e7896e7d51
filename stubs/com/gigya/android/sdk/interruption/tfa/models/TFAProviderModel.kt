// Stand-in for Gigya's Android SDK (not served): only what this project calls.
package com.gigya.android.sdk.interruption.tfa.models

/**
 * A two-factor provider offered by an interruption.
 */
class TFAProviderModel(val name: String)
