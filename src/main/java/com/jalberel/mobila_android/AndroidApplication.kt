/*
 * Application subclass that gives itself to the Gigya SDK at startup and exposes itself through
 * the companion's mInstance.
 */
package com.jalberel.mobila_android

import android.app.Application
import com.gigya.android.sdk.Gigya

class AndroidApplication: Application() {

    companion object {
        lateinit var mInstance: com.jalberel.mobila_android.AndroidApplication
        var isUnShownForceUpDate = false
    }

    override fun onCreate() {
        super.onCreate()
        Gigya.setApplication(this)
        // mInstance is lateinit, so reading it before onCreate runs throws.
        mInstance = this

    }

}
