/*
 * Posts a push notification. On Android O and later, show first makes sure a high-importance
 * channel exists, keyed by the app-name string. It then builds a notification with big-text style
 * and, if the icon file decodes, a large icon. Its tap intent opens MainActivity with extras
 * naming a thread (item id and app view node id) or a conversation. Test notifications get no
 * extras. The notification is posted under the start count, which also serves as the PendingIntent
 * request code. Only then is the local icon file deleted, since the decoded bitmap has already
 * been handed to the builder.
 */
package com.ralvanix.xfnativeclient.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.prefs.SettingsRepository
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.view.activities.MainActivity
import com.laequitacion.app.R
import forum.model.PushNotification
import notifications.NotificationPainter

class NotificationHelper(
    private val app: App,
    private val settingsRepository: SettingsRepository,
    private val logger: Logger,
    private val fileHelper: FileStorage
    ) : NotificationPainter {

    /**
     * The tag is taken from the NotificationPainter interface name, not from this class.
     */
    val tag = NotificationPainter::class.simpleName.toString()

    /**
     * Returns a style, not a builder. The body is used both as the expanded text and as the
     * summary line.
     */
    private fun createNotificationBuilder(pushNotificationEntity: PushNotification): NotificationCompat.BigTextStyle {
        val style = NotificationCompat.BigTextStyle()
        style.setBigContentTitle(pushNotificationEntity.title)
        style.bigText(pushNotificationEntity.body)
        style.setSummaryText(pushNotificationEntity.body)

        return style
    }

    override fun show(preparedPushNotification: PushNotification) {
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = app.getString(R.string.general_app_name)
        val channelTitle = app.getString(R.string.general_notifications_channel_title)

        // The channel is created only when none exists under this id. An existing channel is
        // reused with whatever settings it already has.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (notificationManager.getNotificationChannel(channelId) == null)) {
            val notificationChannel = NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            notificationChannel.description = app.getString(R.string.general_notifications_channel_description)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val builder = NotificationCompat.Builder(app, channelId)
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.priority = Notification.PRIORITY_MAX
        builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        builder.setCategory(Notification.CATEGORY_SOCIAL)
        builder.setAutoCancel(true)
        builder.setOnlyAlertOnce(true)
        builder.setSmallIcon(R.drawable.ic_push_notification)
        builder.setContentTitle(preparedPushNotification.title)
        builder.setContentText(preparedPushNotification.body)

        val iconLocalPath = preparedPushNotification.iconLocalPath

        if (iconLocalPath != null) {
            // A failed decode is logged and not rethrown, so the notification is still shown, just
            // without a large icon.
            try {
                // 100 * 1.28 gives a size of 128, and quality is 50, but decodeBitmap ignores
                // both.
                builder.setLargeIcon(decodeBitmap(iconLocalPath, (100 * 1.28).toInt(), 50))
            } catch (e: Exception) {
                logger.logException(tag, e)
            }

        }

        builder.setStyle(createNotificationBuilder(preparedPushNotification))

        val notification = builder.build()

        // Clear the default sound, vibration and lights
        notification.defaults = 0

        val conversationIntent = Intent(app, MainActivity::class.java)

        val extras = Bundle()

        // For non-test pushes, itemId, and appViewNodeId for threads, must be non-null. The !!
        // operator throws before anything is posted.
        if (!preparedPushNotification.isTest) {
            if (preparedPushNotification.isThread) {
                extras.putInt(NOTIFICATION_THREAD_ID_PARAM, preparedPushNotification.itemId!!)
                extras.putInt(NOTIFICATION_THREAD_APP_VIEW_NODE_ID_PARAM, preparedPushNotification.appViewNodeId!!)
            } else {
                // Not a thread but a conversation
                extras.putInt(NOTIFICATION_CONVERSATION_ID_PARAM, preparedPushNotification.itemId!!)
            }
        }

        conversationIntent.putExtras(extras)
        // FLAG_ACTIVITY_SINGLE_TOP lets an already running top MainActivity receive this intent
        // instead of a new instance being created.
        conversationIntent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

        // The start count is both the request code and the notification id. getStartCount gives the
        // next number on each call, so every notification keeps its own id and intent.
        val startCount = settingsRepository.getStartCount()

        val pendingIntent = PendingIntent.getActivity(app, startCount, conversationIntent, 0)

        notification.contentIntent = pendingIntent

        notificationManager.notify(startCount, notification)

        val iconLocalPathFile = preparedPushNotification.iconLocalPath

        // The icon file is deleted whether or not decoding succeeded.
        if (iconLocalPathFile != null) {
            fileHelper.deleteFile(iconLocalPathFile)
        }
    }

    /**
     * Decodes the whole file at full resolution through BitmapFactory.decodeFile.
     */
    fun decodeBitmap(path: String, reqSize: Int, quality: Int): Bitmap {
        // Size and quality are not applied
        return BitmapFactory.decodeFile(path)
    }

    /**
     * Keys under which the thread, conversation and node ids are put into MainActivity's intent
     * extras.
     */
    companion object {
        const val NOTIFICATION_THREAD_ID_PARAM = "notificationThreadId"
        const val NOTIFICATION_CONVERSATION_ID_PARAM = "notificationConversation"
        const val NOTIFICATION_THREAD_APP_VIEW_NODE_ID_PARAM = "notificationThreadAppViewNodeId"
    }
}
