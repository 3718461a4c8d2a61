/*
 * Drives CAFirebaseMessagingService directly with hand-built RemoteMessage data, then reads what
 * the shadow NotificationManager recorded. The first test checks that title and message data
 * become the notification's title and text on a fixed channel. It also checks that the
 * notification's content intent opens SplashscreenActivity carrying the title. The second test
 * posts two messages and checks that each notification keeps its own title extra.
 */
package com.alriria.craftsmanclub.notification

import android.app.NotificationManager
import android.content.Context
import com.alriria.craftsmanclub.ui.splashscreen.SplashscreenActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CAFirebaseMessagingServiceTest {
    @Test
    fun aMessagePostsANotificationThatOpensTheApp() {
        val service = Robolectric.setupService(CAFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("title", "New raffle").addData("message", "Scratch and win today").build())
        val manager = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // single() fails unless exactly one notification was posted, so one message must yield
        // exactly one notification.
        val notification = manager.allNotifications.single()
        assertEquals("com.alriria.consumer.app.notification_channel", notification.channelId)
        assertEquals("New raffle", shadowOf(notification).contentTitle)
        assertEquals("Scratch and win today", shadowOf(notification).contentText)
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashscreenActivity::class.java.name, open.component?.className)
        assertEquals("New raffle", open.getStringExtra("title"))
    }

    @Test
    fun eachNotificationOpensWithItsOwnMessage() {
        val service = Robolectric.setupService(CAFirebaseMessagingService::class.java)
        for (title in listOf("New raffle", "Tool powered up"))
            service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", title).build())
        val manager = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val opened = manager.allNotifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("title") }
        // Comparing as sets ignores the order in which the manager lists notifications. A single
        // title in the result would mean one message's extras reached both notifications.
        assertEquals(setOf("New raffle", "Tool powered up"), opened.toSet())
    }
}
