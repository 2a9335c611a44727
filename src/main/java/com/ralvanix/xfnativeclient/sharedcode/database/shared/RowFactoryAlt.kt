/*
 * Creates a PushNotification from 22 values by forwarding them in order to its constructor, with
 * no checks or conversions. Being an object, it holds no state and exists as one instance. Its
 * function type matches the factory parameter a cursor row mapper takes, so it can be plugged in
 * there directly.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.PushNotification

object RowFactoryAlt : (String?, String, String, String, String?, String, Int, Long, Boolean, String, Int, Int, Int?, Int?, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> PushNotification {
    /**
     * invoke exists so the object works as a plain function value; it delegates straight to create
     * with all arguments in the same order.
     */
    override fun invoke(
        iconLocalPath: String?,
        tag: String,
        url: String,
        body: String,
        appViewNodeId: String?,
        title: String,
        read: Int,
        pushNotificationId: Long,
        isSilent: Boolean,
        type: String,
        priority: Int,
        ttl: Int,
        badge: Int?,
        count: Int?,
        isThread: Boolean,
        contentDownloaded: Boolean,
        isMuted: Boolean,
        isSticky: Boolean,
        isHighPriority: Boolean,
        isReplyable: Boolean,
        isEncrypted: Boolean,
        isPinned: Boolean
    ): PushNotification = create(iconLocalPath, tag, url, body, appViewNodeId, title, read, pushNotificationId, isSilent, type, priority, ttl, badge, count, isThread, contentDownloaded, isMuted, isSticky, isHighPriority, isReplyable, isEncrypted, isPinned)

    /**
     * Nullable parameters (iconLocalPath, appViewNodeId, badge, count) accept null and pass it
     * through as is. Any change here must match the constructor's parameter order, since several
     * neighbours share a type and a swap would still compile.
     */
    fun create(
        iconLocalPath: String?,
        tag: String,
        url: String,
        body: String,
        appViewNodeId: String?,
        title: String,
        read: Int,
        pushNotificationId: Long,
        isSilent: Boolean,
        type: String,
        priority: Int,
        ttl: Int,
        badge: Int?,
        count: Int?,
        isThread: Boolean,
        contentDownloaded: Boolean,
        isMuted: Boolean,
        isSticky: Boolean,
        isHighPriority: Boolean,
        isReplyable: Boolean,
        isEncrypted: Boolean,
        isPinned: Boolean
    ): PushNotification = PushNotification(
        iconLocalPath,
        tag,
        url,
        body,
        appViewNodeId,
        title,
        read,
        pushNotificationId,
        isSilent,
        type,
        priority,
        ttl,
        badge,
        count,
        isThread,
        contentDownloaded,
        isMuted,
        isSticky,
        isHighPriority,
        isReplyable,
        isEncrypted,
        isPinned
    )
}
