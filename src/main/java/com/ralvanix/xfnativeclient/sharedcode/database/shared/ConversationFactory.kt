/*
 * Builds a Conversation model from twenty values passed one by one, and forwards them to the
 * Conversation constructor in the same order.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.Conversation

internal object ConversationFactory {
    /**
     * The types and order of these parameters match the transform that BoolRowMapper expects, so a
     * reference to this function can be passed to that mapper. Reordering the parameters here
     * breaks that pairing unless the mapper's columns are reordered to match.
     */
    fun create(
        canEdit: Boolean,
        canReply: Boolean,
        canUploadAttachment: Boolean,
        openInvite: Boolean,
        lastMessageDate: Int,
        isArchived: Boolean,
        messageCount: Int,
        isMuted: Boolean,
        unreadCount: Int,
        firstMessageId: Int,
        lastMessageId: Int,
        isRead: Boolean,
        replyCount: Int,
        recipients: String,
        startDate: Int,
        userId: Int,
        starter: String,
        title: String,
        conversationId: Int,
        username: String
    ): Conversation {
        return Conversation(
            canEdit,
            canReply,
            canUploadAttachment,
            openInvite,
            lastMessageDate,
            isArchived,
            messageCount,
            isMuted,
            unreadCount,
            firstMessageId,
            lastMessageId,
            isRead,
            replyCount,
            recipients,
            startDate,
            userId,
            starter,
            title,
            conversationId,
            username
        )
    }
}
