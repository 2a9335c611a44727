/*
 * Builds a Conversation from twenty values, passing each parameter to the constructor in the same
 * position without any change. As a Function20, it can be handed anywhere a twenty-argument
 * function with exactly these types is wanted. Arguments are matched only by position, so
 * reordering the parameters would change which constructor field receives which value.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.Conversation

internal object ThreadFactory: Function20<Boolean, Boolean, Boolean, Boolean, Int, Boolean, Int, Boolean, Int, Int, Int, Boolean, Int, String, Int, Int, String, String, Int, String, Conversation> {
    override fun invoke(canEditThread: Boolean, canReply: Boolean, canUploadAttachment: Boolean, messageId: Boolean, conversationId: Int, userId: Boolean, replyCount: Int, flag: Boolean, firstPostDate: Int, nodeId: Int, isUnread: Int, starterId: Boolean, destinationId: Int, recipients: String, threadId: Int, lastPosterId: Int, starter: String, title: String, unreadCount: Int, username: String): Conversation {
        return Conversation(canEditThread, canReply, canUploadAttachment, messageId, conversationId, userId, replyCount, flag, firstPostDate, nodeId, isUnread, starterId, destinationId, recipients, threadId, lastPosterId, starter, title, unreadCount, username)
    }
}
