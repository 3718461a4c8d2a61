/*
 * Posts a notification through the system NotificationManager and picks its path by API level.
 * From Android 8.0, every notification must belong to a channel, so the fixed channel is created
 * with high importance on first use and reused afterwards. The method is synchronized on the
 * object, so concurrent callers run one at a time and cannot interleave the channel check with its
 * creation.
 */
package com.alriria.craftsmanclub.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.alriria.craftsmanclub.R

object CANotificationManager {
    @JvmStatic
    @Synchronized
    fun sendNotification(
            context: Context,
            icon: Int,
            contentTitle: String?,
            alertMessage: String?,
            pendingIntent: PendingIntent?,
            sound: Uri?,
            notificationId: Int
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "com.alriria.consumer.app.notification_channel"
            val channel = manager.getNotificationChannel(channelId)
            // The lookup returns null only until the channel exists, so creation happens once and
            // later calls reuse the stored channel.
            if (channel == null) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(channelId, context.getString(R.string.notification_channel_name_default), importance)
                manager.createNotificationChannel(mChannel)
            }
            val notification = NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(icon)
                    .setContentTitle(contentTitle)
                    .setContentText(alertMessage)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setSound(sound)
                    .build()
            manager.notify(notificationId, notification)
        } else {
            // Before API 26 the builder's channel id is not used, so this string has no effect and
            // the sound comes from setSound; on newer versions the channel's sound settings apply
            // instead.
            val notification = NotificationCompat.Builder(context, "channel_id")
                    .setSmallIcon(icon)
                    .setContentTitle(contentTitle)
                    .setContentText(alertMessage)
                    .setContentIntent(pendingIntent)
                    .setSound(sound)
                    .setAutoCancel(true)
                    .build()
            manager.notify(notificationId, notification)
        }
    }
}
