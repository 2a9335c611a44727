package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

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
) : (e_2) -> Unit {
    /**
     * Parameter indexes start at 1 and follow the constructor order, so index n carries the nth
     * property. The statement's placeholders must use this same order. Ints widen to Long without
     * loss.
     */
    override fun invoke(binder: e_2) {
        binder.d(1, if (isBookmarked) 1L else 0L)
        binder.d(2, if (isDeleted) 1L else 0L)
        binder.d(3, if (isEdited) 1L else 0L)
        binder.d(4, if (isInitial) 1L else 0L)
        // This is the only nullable value. A null conversation id is bound as null, not 0.
        binder.d(5, messageConversationId?.toLong())
        binder.d(6, if (isModerated) 1L else 0L)
        binder.d(7, messageId.toLong())
        binder.d(8, if (isUnread) 1L else 0L)
        binder.d(9, messageUserId.toLong())
        binder.d(10, messageDate.toLong())
        binder.d(11, reactionUserId.toLong())
        binder.d(12, if (isReactionUnread) 1L else 0L)
        binder.d(13, reactionUserDate.toLong())
        binder.c(14, bodyPlainText)
        binder.d(15, reactionUserIsFollowing.toLong())
        binder.d(16, reactionId.toLong())
        binder.c(17, bodyHtml)
        binder.c(18, reactionUserAvatarUrls)
        binder.d(19, messageCloseTime.toLong())
        binder.c(20, reactionUserUserName)
    }
}
