/*
 * Builds a ConversationMessage by passing each of the fourteen arguments straight to its
 * constructor in the same position. Its parameter types match the block that
 * ThreadDetailCursorMapper expects, so it can serve as that block.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.ConversationMessage

internal object AttachmentRecordFactory: Function14<Int, Boolean, Boolean, Int, Boolean, String, String, Int, Int, Int, String, Int, String, String, ConversationMessage> {
    override fun invoke(attachmentId: Int, attachmentName: Boolean, attachmentSize: Boolean, height: Int, flag: Boolean, message: String, companionMessage: String, postId: Int, postCount: Int, photoUrl: Int, user: String, userId: Int, username: String, attachments: String): ConversationMessage {
        return ConversationMessage(attachmentId, attachmentName, attachmentSize, height, flag, message, companionMessage, postId, postCount, photoUrl, user, userId, username, attachments)
    }
}
