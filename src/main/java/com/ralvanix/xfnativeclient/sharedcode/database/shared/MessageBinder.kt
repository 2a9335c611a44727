/*
 * Holds twenty values captured at construction and writes them into a prepared statement's
 * parameters 1 to 20 when invoked. In order, the parameter types match the columns
 * MessageRowMapper3 decodes at positions 0 to 19, except that the fifth value may be null here.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

// Binds the statement parameters; booleans are written as 1 or 0.
internal class MessageBinder(
    private val isBookmarked: Boolean,
    private val isDeleted: Boolean,
    private val isEdited: Boolean,
    private val isInitial: Boolean,
    private val messageConversationId: Int?,
    private val isModerated: Boolean,
    private val messageId: Int,
    private val isUnread: Boolean,
    private val messageUserId: Int,
    private val messageDate: Int,
    private val reactionUserId: Int,
    private val isReactionUnread: Boolean,
    private val reactionUserDate: Int,
    private val bodyPlainText: String,
    private val reactionUserIsFollowing: Int,
    private val reactionId: Int,
    private val bodyHtml: String,
    private val reactionUserAvatarUrls: String,
    private val messageCloseTime: Int,
    private val reactionUserUserName: String
) : (ParameterBinder) -> Unit {
    /**
     * Indices start at 1 and must follow the placeholder order of the statement. Int values widen
     * to Long exactly, so -5 binds as -5.
     */
    override fun invoke(binder: ParameterBinder) {
        binder.bindLong(1, if (isBookmarked) 1L else 0L)
        binder.bindLong(2, if (isDeleted) 1L else 0L)
        binder.bindLong(3, if (isEdited) 1L else 0L)
        binder.bindLong(4, if (isInitial) 1L else 0L)
        // A null conversation id is passed on as null rather than turned into a number; this is
        // the only parameter that accepts a missing value.
        binder.bindLong(5, messageConversationId?.toLong())
        binder.bindLong(6, if (isModerated) 1L else 0L)
        binder.bindLong(7, messageId.toLong())
        binder.bindLong(8, if (isUnread) 1L else 0L)
        binder.bindLong(9, messageUserId.toLong())
        binder.bindLong(10, messageDate.toLong())
        binder.bindLong(11, reactionUserId.toLong())
        binder.bindLong(12, if (isReactionUnread) 1L else 0L)
        binder.bindLong(13, reactionUserDate.toLong())
        binder.bindString(14, bodyPlainText)
        binder.bindLong(15, reactionUserIsFollowing.toLong())
        binder.bindLong(16, reactionId.toLong())
        binder.bindString(17, bodyHtml)
        binder.bindString(18, reactionUserAvatarUrls)
        binder.bindLong(19, messageCloseTime.toLong())
        binder.bindString(20, reactionUserUserName)
    }
}
