/*
 * Runs one sync pass over locally cached push notifications, with no state of its own beyond the
 * cache repository. The steps run in a fixed order within executeSuspending. First, unsent
 * notifications are registered remotely. Next, every stored notification has its thread and node
 * ids resolved and is marked read. Then listed notifications are shown and marked seen. Last,
 * pending notifications are deleted on the server and marked dismissed.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

import app.cache.ForumCacheRepository
import notifications.NotificationPainter
import app.prefs.RemoteApi
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.PushNotification

class PushNotificationSyncWorker(
    private val repository: RemoteApi,
    private val database: ForumCacheRepository,
    private val restClient: ApiService,
    private val notificationPainter: NotificationPainter,
    private val fileHelper: FileStorage
) : SuspendableTask {
    override suspend fun executeSuspending() {
        syncPendingItems()
        for (notification in database.getNotificationList()) {
            notificationPainter.show(notification)
            database.markNotificationSeen(notification)
        }
        for (notification in database.getPendingNotifications()) {
            restClient.deletePushNotification(notification.pushNotificationId)
            database.markNotificationDismissed(notification)
            database.clearNotificationsTable()
        }
    }

    /**
     * Registers the unsent notifications, then resolves and marks as read
     * every stored notification.
     */
    suspend fun syncPendingItems() {
        val unsentNotifications = database.getUnsentNotifications()
        for (unsentNotification in unsentNotifications) {
            val pushNotification = repository.registerPushNotification(unsentNotification)
            database.updateNotificationIcon(pushNotification, unsentNotification)
        }
        val sentNotifications = database.getAllNotifications()
        for (sentNotification in sentNotifications) {
            // The reloaded notification returned here is discarded. Only the database update made
            // inside matters.
            processPushNotification(sentNotification)
            database.markNotificationRead(sentNotification)
        }
    }

    private suspend fun processPushNotification(pushNotification: PushNotification): PushNotification {
        var nodeId: Int? = null
        var threadId: Int? = null

        // A notification flagged as both conversation and thread ends up with the thread's id,
        // because the thread branch runs second and overwrites threadId.
        if (pushNotification.isConversation) {
            val conversation = repository.handlePushNotification(pushNotification)
            threadId = conversation.conversationId
        }
        if (pushNotification.isThread) {
            val view =
                repository.fetchContent(
                    pushNotification.contentId, pushNotification.type
                )
            threadId = view.threadId
            nodeId = view.appViewNodeId
        }

        // When neither flag is set, both ids stay null and nulls are written for them.
        database.updateItemNode(
            threadId,
            nodeId,
            pushNotification.id
        )
        // Re-reads the row so the caller gets the ids just written.
        return database.getNotification(pushNotification.id)
    }
}
