/*
 * Handles Firebase Cloud Messaging callbacks for the app. onNewToken stores the new token in
 * PreferenceUtils, passes it to sendRegistrationToServer and registers a high-importance
 * notification channel. onMessageReceived takes the notification title and body plus the "url" and
 * "imageUrl" data entries and hands them to sendNotification. That builds a one-shot PendingIntent
 * to MainActivity carrying the url, then posts the notification either at once or, when an image
 * URL is present, from a Glide callback after the image loads. The channel is created only in
 * onNewToken, and every notification is built against that same channel id.
 */
package com.jalberel.mobila_android.utils

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import com.jalberel.mobila_android.R
import com.jalberel.mobila_android.view.activity.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage
import java.util.Random
import java.util.UUID

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        Log.d("FirebaseMessagingService", "Refreshed token")
        // The token is saved first so it is kept even if later steps fail.
        PreferenceUtils.prefFCMToken = token

        sendRegistrationToServer(token)
        // Create the notification channel here
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // This is the same resource id sendNotification builds against; re-creating a channel with
        // an existing id on each token refresh does not add a second channel.
        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notification_channel_name)
        val channel =
            NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                enableVibration(true)
            }

        notificationManager.createNotificationChannel(channel)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Without POST_NOTIFICATIONS granted the message is dropped with nothing shown.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Extract title and message from the notification payload
        val title = remoteMessage.notification?.title.orEmpty()
        // A missing notification section or field gives an empty title or body rather than null.
        val message = remoteMessage.notification?.body.orEmpty()

        sendNotification(
            title,
            message,
            remoteMessage.data["url"],
            remoteMessage.data["imageUrl"],
        )
    }

    private fun sendNotification(
        messageTitle: String,
        messageBody: String,
        redirectUrl: String?,
        imageUrl: String?,
    ) {
        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are cleared and it
        // receives the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The extra is only added for a non-empty url, so the activity can treat a missing "url"
        // extra as no redirect.
        if (!redirectUrl.isNullOrEmpty()) {
            intent.putExtra("url", redirectUrl)
        }

        // A random request code keeps each PendingIntent distinct, so a new notification does not
        // reuse an earlier one's intent and extras.
        val requestCode = Random().nextInt()
        val channelId = getString(R.string.default_notification_channel_id)

        val pendingIntent =
            PendingIntent.getActivity(
                this,
                requestCode,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
            )

        val builder =
            NotificationCompat
                .Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notice)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A random id makes every message a separate notification instead of replacing the
        // previous one.
        val notificationId = UUID.randomUUID().hashCode()
        if (!imageUrl.isNullOrEmpty()) {
            // The load runs asynchronously, so the notification is posted only from one of the
            // callbacks below, using the builder and id captured here.
            Glide
                .with(this)
                .asBitmap()
                .load(imageUrl)
                .into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            // Passing null to bigLargeIcon hides the large icon while the
                            // notification is expanded, so the picture is not shown twice.
                            val bigStyle =
                                NotificationCompat
                                    .BigPictureStyle()
                                    .bigPicture(resource)
                                    .setSummaryText(messageBody)
                                    .bigLargeIcon(null)

                            builder.setLargeIcon(resource)
                            builder.setStyle(bigStyle)
                            notificationManager.notify(notificationId, builder.build())
                            builder.setChannelId(channelId)
                        }

                        // On a failed load the same builder is posted without a style or large
                        // icon.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            // Display the notification without an image
                            notificationManager.notify(notificationId, builder.build())
                            builder.setChannelId(channelId)
                        }

                        // Nothing holds the bitmap after posting, so there is nothing to release
                        // here.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    },
                )
        } else {
            notificationManager.notify(notificationId, builder.build())
            builder.setChannelId(channelId)
        }
    }

    private fun sendRegistrationToServer(token: String) {
    }
}
