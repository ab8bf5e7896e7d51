/*
 * Exercises the app's FirebaseMessagingService, built with Robolectric, and Firebase Messaging's
 * topic subscription at launch. Messages are RemoteMessage objects built with the gcm.n keys
 * Firebase reads for a notification's title and body. Posted notifications are read back through
 * Robolectric's shadow NotificationManager. The tests cover storing a new token and creating the
 * channel, posting only with POST_NOTIFICATIONS granted, the tap that opens MainActivity with the
 * url extra, a picture loaded from a local file, and the all-user topic queued at start.
 */
package com.jalberel.mobila_android.utils

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.jalberel.mobila_android.AppTest
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class FirebaseMessagingServiceTest : AppTest() {

    private val manager get() = app.getSystemService(NotificationManager::class.java)!!
    private val notifications get() = shadowOf(manager)

    /**
     * Each call creates a new service instance.
     */
    private fun service() = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()

    @Test
    fun newTokenIsStoredAndMakesTheChannel() {
        service().onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", PreferenceUtils.prefFCMToken)
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.default_notification_channel_id)))
    }

    @Test
    fun messageIsPostedOnlyWithPermissionAndItsTapOpensMainWithTheUrl() {
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "お知らせ").addData("gcm.n.body", "新着があります")
            .addData("url", "/notification/").build()
        service().onMessageReceived(message)
        // POST_NOTIFICATIONS has not been granted yet, so nothing may be posted.
        assertEquals(0, notifications.size())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        service().onMessageReceived(message)
        val posted = notifications.allNotifications.single()
        assertEquals("お知らせ", shadowOf(posted).contentTitle)
        // Sending the content intent records the activity it starts in the application shadow,
        // where nextStartedActivity reads it.
        posted.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("/notification/", opened.getStringExtra("url"))

        // With an image the notification is posted once the picture has loaded, and shows it.
        val picture = File.createTempFile("push", ".png").apply {
            deleteOnExit()
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this)
        }
        service().onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "写真").addData("imageUrl", picture.path).build())
        // The picture loads in the background, so the test waits until a notification with this
        // title appears.
        val withPicture = runUntil { notifications.allNotifications.firstOrNull { shadowOf(it).contentTitle == "写真" } }!!
        assertNotNull(withPicture.extras.get(Notification.EXTRA_PICTURE))
    }

    @Test
    fun activityStartSubscribesToTheAllUserTopic() {
        // Launches only the launcher activity, without following it to the main screen.
        launch()
        // Without Play services the subscription stays queued in Firebase Messaging's topic store.
        val topics = app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        // The queue is a comma-separated list, and the test waits until it holds the all-user
        // topic's entry.
        assertNotNull(runUntil { topics.getString("topic_operation_queue", null)?.split(",")?.takeIf { "S!all-user" in it } })
    }
}
