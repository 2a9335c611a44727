package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.PushNotification

object PushNotificationFactory {
    /**
     * Turns a stored row into a PushNotification. push_notification_id becomes id, created becomes
     * createdDate, and content_id and push_notification_user_id become contentId and userId. Only
     * the icon, its local path, the thread id and the node id may be null.
     */
    @Suppress("LongParameterList")
    fun create(
        icon_local_path: String?,
        tag: String,
        url: String,
        body: String,
        icon: String?,
        title: String,
        push_notification_id: Int,
        created: Long,
        read: Boolean,
        type: String,
        content_id: Int,
        push_notification_user_id: Int,
        thread_id: Int?,
        app_view_node_id: Int?,
        isThread: Boolean,
        is_test: Boolean,
        is_conversation: Boolean,
        contentDownloaded: Boolean,
        markedAsReadServer: Boolean,
        isDismissed: Boolean,
        isSeen: Boolean,
        isDelivered: Boolean
    ): PushNotification {
        return PushNotification(
            icon_local_path = icon_local_path,
            tag = tag,
            url = url,
            body = body,
            icon = icon,
            title = title,
            id = push_notification_id,
            createdDate = created,
            read = read,
            type = type,
            contentId = content_id,
            userId = push_notification_user_id,
            appViewNodeId = app_view_node_id,
            threadId = thread_id,
            isThread = isThread,
            isTest = is_test,
            isConversation = is_conversation,
            contentDownloaded = contentDownloaded,
            markedAsReadServer = markedAsReadServer,
            isDismissed = isDismissed,
            isSeen = isSeen,
            isDelivered = isDelivered
        )
    }
}
