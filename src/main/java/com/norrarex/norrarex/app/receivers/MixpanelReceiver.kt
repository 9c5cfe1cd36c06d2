/*
 * Extends Mixpanel's GCMReceiver so that push notifications can open a deeplinked home screen.
 * onReceive injects dependencies, keeps the broadcast's "link" extra in a field, then hands off to
 * the superclass, which calls one of the makeNotification methods. When a link is held, those
 * methods swap the library's PendingIntent for one built by buildContentIntent. That method stores
 * the link path in the key-value store and opens the home class over its parent stack. The SDK 26
 * variant also creates a channel from MPConfig settings.
 */
package com.norrarex.norrarex.app.receivers

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import com.mixpanel.android.mpmetrics.MPConfig
import com.mixpanel.android.mpmetrics.GCMReceiver
import com.norrarex.norrarex.R
import com.norrarex.norrarex.app.navigation.HomeScreenProvider
import com.norrarex.norrarex.services.KeyValueStore
import dagger.android.AndroidInjection
import javax.inject.Inject

class MixpanelReceiver : GCMReceiver() {

    /**
     * deeplink changes only when a broadcast carries a link extra; without one it keeps this
     * instance's previous value, which starts empty.
     */
    private var lastIntent: Intent? = null
    private var deeplink = ""

    @Inject
    lateinit var activitySpecifier: HomeScreenProvider

    @Inject
    lateinit var preferenceService: KeyValueStore

    override fun onReceive(context: Context, intent: Intent) {
        // Injection and link capture come before super.onReceive so that the builders it triggers
        // see this broadcast's link.
        AndroidInjection.inject(this, context)
        val link = intent.getStringExtra("link")
        lastIntent = intent
        if (link != null) {
            deeplink = link
        }
        super.onReceive(context, intent)
    }

    override fun makeNotificationSDK21OrHigher(context: Context, intent: PendingIntent, notificationData: GCMReceiver.NotificationData): Notification {

        // An empty deeplink keeps the library's intent. A non-empty one stores the path now, when
        // the notification is built, not when it is tapped.
        val contentIntent = if (deeplink != "") buildContentIntent(context) else null

        val builder = Notification.Builder(context)
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(if (deeplink != "") contentIntent else intent)
                .setStyle(Notification.BigTextStyle().bigText(notificationData.message))

        builder.setSmallIcon(R.drawable.ic_mixpanel_notification)
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_mixpanel_notification))

        val notification = builder.build()
        // FLAG_AUTO_CANCEL is OR-ed into the built flags so a tap dismisses the notification.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        return notification
    }

    /**
     * Builds the same notification as makeNotificationSDK21OrHigher.
     */
    override fun makeNotificationSDK16OrHigher(context: Context, intent: PendingIntent, notificationData: GCMReceiver.NotificationData): Notification {

        val contentIntent = if (deeplink != "") buildContentIntent(context) else null

        val builder = Notification.Builder(context)
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(if (deeplink != "") contentIntent else intent)
                .setStyle(Notification.BigTextStyle().bigText(notificationData.message))

        builder.setSmallIcon(R.drawable.ic_mixpanel_notification)
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_mixpanel_notification))

        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        return notification
    }

    @SuppressLint("NewApi")
    override fun makeNotificationSDK26OrHigher(context: Context, intent: PendingIntent, notificationData: GCMReceiver.NotificationData): Notification {
        val manager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        val notificationChannelIdentifier = MPConfig.getInstance(context).notificationChannelId
        val notificationChannelName = MPConfig.getInstance(context).notificationChannelName
        val importance = MPConfig.getInstance(context).notificationChannelImportance
        // A channel is created on every SDK 26 or higher notification. Creating one whose id
        // already exists does not add a second channel.
        val notificationChannel = NotificationChannel(
                notificationChannelIdentifier,
                notificationChannelName, importance)


        val notificationDefaults = MPConfig.getInstance(context).notificationDefaults
        // A feature is enabled when its bit is set or the defaults equal DEFAULT_ALL. For
        // DEFAULT_SOUND or DEFAULT_VIBRATE, 1 or 2 gives 3: vibration is on because 3 and 2 is 2,
        // and lights stay off because 3 and 4 is 0.
        if ((notificationDefaults and Notification.DEFAULT_VIBRATE) != 0 || notificationDefaults == Notification.DEFAULT_ALL) {
            notificationChannel.enableVibration(true)
        }
        if ((notificationDefaults and Notification.DEFAULT_LIGHTS) != 0 || notificationDefaults == Notification.DEFAULT_ALL) {
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = -1
        }

        manager.createNotificationChannel(notificationChannel)

        val contentIntent = if (deeplink != "") buildContentIntent(context) else null

        // Unlike the two older builders, this one is bound to the channel just created and takes
        // its colour from the push data.
        val builder = Notification.Builder(context)
                .setTicker(notificationData.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(notificationData.title)
                .setContentText(notificationData.message)
                .setContentIntent(if (deeplink != "") contentIntent else intent)
                .setStyle(Notification.BigTextStyle().bigText(notificationData.message))
                .setChannelId(notificationChannelIdentifier)

        builder.setSmallIcon(R.drawable.ic_mixpanel_notification)
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_mixpanel_notification))

        builder.setColor(notificationData.color)

        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
        return notification
    }

    // Stores the deeplink path and opens the home screen on top of its parent stack.
    private fun buildContentIntent(context: Context): PendingIntent {
        // The home class is resolved both for the Intent and for addParentStack, so the back stack
        // follows that activity's declared parents.
        val clazz = activitySpecifier.getHomeClass().invoke() as Class<*>

        val intent = Intent(
                context,
                clazz)

        val deepLinkUri = Uri.parse(deeplink)
        preferenceService.putString("yoyo_android_deeplink", deepLinkUri.encodedPath ?: "")

        val taskStackBuilder = TaskStackBuilder.create(context)
        taskStackBuilder.addParentStack(activitySpecifier.getHomeClass().invoke() as Class<*>)
        taskStackBuilder.addNextIntent(intent)
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse and refresh one
        // matching PendingIntent. The result is asserted non-null.
        return taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)!!
    }
}
