/*
 * Converts the column values of a stored push notification row into a PushNotification. Every
 * field is a named argument passed straight to the constructor, with no checks or defaults.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.PushNotification

object PushNotificationFactory {
    /**
     * Turns a stored row into a PushNotification. push_notification_id becomes id, and content_id and
     * push_notification_user_id become contentId and pushNotificationId. Only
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
        // thread_id is stored as itemId. The five trailing flags are renamed as follows:
        // contentDownloaded to contentDownloaded_2, markedAsReadServer to markedAsReadServer_5,
        // isDismissed to displayedServer_4, isSeen to displayedLocal_3 and isDelivered to
        // imageDownloaded_1. A caller reading one of these flags back from the model must use the
        // target name.
        return PushNotification(
            iconLocalPath = icon_local_path,
            tag = tag,
            url = url,
            body = body,
            icon = icon,
            title = title,
            id = push_notification_id,
            created = created,
            read = read,
            type = type,
            contentId = content_id,
            pushNotificationId = push_notification_user_id,
            appViewNodeId = app_view_node_id,
            itemId = thread_id,
            isThread = isThread,
            isTest = is_test,
            isConversation = is_conversation,
            contentDownloaded_2 = contentDownloaded,
            markedAsReadServer_5 = markedAsReadServer,
            displayedServer_4 = isDismissed,
            displayedLocal_3 = isSeen,
            imageDownloaded_1 = isDelivered
        )
    }
}
