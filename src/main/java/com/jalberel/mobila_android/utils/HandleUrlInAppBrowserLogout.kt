package com.jalberel.mobila_android.utils

suspend fun handleUrlInAppBrowserLogout() {
    // The token is cleared before posting, so Logout(true) listeners already see it empty.
    PreferenceUtils.setPrefToken("")
    EventBus.post(CoroutineEvent.Logout(true))
}
