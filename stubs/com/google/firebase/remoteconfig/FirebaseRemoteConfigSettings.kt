// Stand-in for Firebase Remote Config (firebase-config, not served): only what this project calls.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 0

        fun build() = FirebaseRemoteConfigSettings()
    }
}
