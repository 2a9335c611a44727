/*
 * Builds a PushNotification from 22 row values by passing them, unchanged and in the same order,
 * to its constructor. As a Kotlin object it is a single shared instance with no state. It can be
 * handed anywhere a 22-argument function returning PushNotification is expected, such as a row
 * mapper's factory parameter.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.PushNotification

object RowFactory : (String?, String, String, String, String?, String, Int, Long, Boolean, String, Int, Int, Int?, Int?, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> PushNotification {
    /**
     * Makes the object callable as a function value; it only forwards every argument to create in
     * the declared order.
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
     * The mapping is purely positional, so reordering these parameters without reordering the
     * constructor call silently swaps values of the same type, such as tag, url and body, because
     * the compiler cannot catch mixups between equal types.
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
