/*
 * Handles Firebase Cloud Messaging callbacks: incoming data messages are cached as
 * push-notification rows, and new tokens are saved to settings. Each message is dropped unless the
 * session is valid. Otherwise the message's payload fields are read, then stored on an IO
 * coroutine, and onDismiss is called afterwards. A new token is stored, then the operating-system
 * task runs in the background.
 */
package com.ralvanix.xfnativeclient.services

import app.cache.ForumCacheRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.helpers.OperatingSystemTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notifications.NotificationPainter
import app.prefs.RemoteApi
import app.prefs.SettingsRepository

class AppFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var tokenHelper: OperatingSystemTask

    @Inject
    lateinit var notificationRepository: RemoteApi

    @Inject
    lateinit var databaseKN: ForumCacheRepository

    @Inject
    lateinit var analyticsTracker: NotificationPainter

    @Inject
    lateinit var workerHelperKN: ThreadActionListener

    @Inject
    lateinit var rlogKN: Logger

    init {
        // The system constructs the service itself, so injection happens here; reading any
        // lateinit field before this line would throw.
        App.accessor.appComponent.inject(this)
    }


    override fun onMessageReceived(
        p0: RemoteMessage
    ){
        super.onMessageReceived(p0)

        // Messages without a valid session are discarded silently: nothing is logged or stored.
        if (!settingsRepository.isSessionValid()){
            return
        }

        try {
            rlogKN.logWithTag(tag, "Notification received: " + p0.data)

            val map: MutableMap<String, String> = p0.data

            val tagPush=map["tag"]?:""
            val url=map["url"]?:""
            val title=map["title"]?:""
            val bodArg=map["body"]?:""
            val icon=map["icon"]?:""
            val type=map["hdnca_type"]?:""
            // A missing or non-numeric id throws here, so the catch below only logs and no row is
            // inserted for that message.
            val contentId=map["hdnca_content_id"]!!.toInt()
            val pushNotificationId=map["hdnca_push_notification_id"]!!.toInt()



            // GlobalScope is not tied to the service's lifecycle; onDismiss runs only after the
            // insert returns.
            GlobalScope.launch(Dispatchers.IO) {
                databaseKN.insertPushNotification(tagPush, url, bodArg, icon, title,
                    type, contentId, pushNotificationId
                )

                workerHelperKN.onDismiss()
            }
        }catch (e1:Exception){

            rlogKN.logException(tag, e1)


        }
    }



    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // The token is saved synchronously, before the background task is launched.
        settingsRepository.setPushToken(newToken)

        GlobalScope.launch(Dispatchers.IO) {
            tokenHelper.executeForOperatingSystem("android")
        }

    }

    companion object {
        val tag = AppFirebaseMessagingService::class.simpleName.toString()
    }
}
