/*
 * Nests event marker and payload classes; none are data classes, so two instances are equal only
 * when they are the same object.
 */
package com.jalberel.mobila_android.utils

class CoroutineEvent {
    class SetSearchEvent(var keyWord: String = "")
    class SetNotificationBudge(var count: Int = 0)
    class SetPostImage(val imageData: String)
    class Login
    class AfterLogin
    class LoginFromCampaignDialog
    class Logout(val fromActivity: Boolean = false)
    class BackFromSnsPost(val url: String)
    class RemoveQueryParameter
    class AfterRegistration
    class AfterABRegistration
    class PushNotification
}
