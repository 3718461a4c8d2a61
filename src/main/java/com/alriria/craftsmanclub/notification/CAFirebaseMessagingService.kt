/*
 * Receives push messages and turns each one into a system notification that opens the splash
 * screen when tapped. The title and message are read from the message's data payload and copied
 * into the launch intent as extras. They are then handed, with a random id, to
 * CANotificationManager, which builds and posts the notification.
 */
package com.alriria.craftsmanclub.notification

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.ui.splashscreen.SplashscreenActivity
import java.util.Random

class CAFirebaseMessagingService : FirebaseMessagingService() {


    /**
     * nextDouble is in [0, 1), so with a base of 30000.0 the double lies in [30000, 60000) and
     * toInt truncates it to an id from 30000 to 59999.
     */
    private fun getNotificationId():Int{
        val id = PUSH_NOTIFICATIONS_BASE + Random().nextDouble() * PUSH_NOTIFICATIONS_BASE

        return id.toInt()
    }


    companion object {
        private const val PUSH_NOTIFICATIONS_BASE = 30000.0
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val largeIcon = BitmapFactory.decodeResource(applicationContext.resources, R.drawable.consumer_app_logo)
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Only the data payload is read; a missing key yields null, which is passed on unchanged
        // as the title or message.
        val title:String? = remoteMessage.data["title"]
        val message:String? = remoteMessage.data["message"]
        val notId:Int = getNotificationId()
            val intent = Intent(applicationContext,  SplashscreenActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("message", message)
            // Each message uses its notification id as the request code, so it gets its own
            // PendingIntent that carries its own extras.
            val pendingIntent = PendingIntent.getActivity(applicationContext, notId, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            CANotificationManager.sendNotification(applicationContext, R.drawable.consumer_app_logo, title, message, pendingIntent, sound, notId)
    }
}
