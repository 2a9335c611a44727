/*
 * Holds the values for one thread insert and writes them to 29 numbered statement parameters when
 * invoked with a ParameterBinder. Parameter N receives the Nth constructor property. Booleans are
 * written as 1 or 0, Ints are widened to Long, and nullable numbers are passed through as null.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

class DiscussionInsertBinder(
    private val appViewNodeId: Int,
    private val userId: Int,
    private val nodeId: Int,
    private val insertOrder: Int,
    private val title: String,
    private val firstPostId: Int?,
    private val firstPostReactionScore: Int?,
    private val username: String,
    private val replyCount: Int?,
    private val userIgnored: Boolean,
    private val canReply: Boolean,
    private val isPinned: Boolean,
    private val isLocked: Boolean,
    private val isSticky: Boolean,
    private val isDeleted: Boolean,
    private val isHidden: Boolean,
    private val attachments: String,
    private val nodeName: String,
    private val viewCount: Int,
    private val parentNodeId: Int?,
    private val lastPostId: Int?,
    private val avatarUrls: String,
    private val sortOrder: Int,
    private val isReactedTo: Boolean,
    private val iconId: Int?,
    private val isFlagged: Boolean,
    private val postDate: Long?,
    private val isFollowed: Boolean,
    private val lastReadDate: Long?,
) : Function1<ParameterBinder, Unit> {
    /**
     * Indices start at 1 and must match the placeholder order in the insert SQL; swapping two
     * lines here puts values into the wrong columns without any error.
     */
    fun bindInsert(
        cursor: ParameterBinder,
    ) {
        cursor.bindLong(1, appViewNodeId.toLong())
        cursor.bindLong(2, userId.toLong())
        cursor.bindLong(3, nodeId.toLong())
        cursor.bindLong(4, insertOrder.toLong())
        cursor.bindString(5, title)
        // ?.toLong() keeps a missing firstPostId as null instead of turning it into a number.
        cursor.bindLong(6, firstPostId?.toLong())
        cursor.bindLong(7, firstPostReactionScore?.toLong())
        cursor.bindString(8, username)
        cursor.bindLong(9, replyCount?.toLong())
        // The 1 or 0 encoding is the one the cursor mappers decode with == 1L, so a stored true
        // reads back as true.
        cursor.bindLong(10, if (userIgnored) 1L else 0L)
        cursor.bindLong(11, if (canReply) 1L else 0L)
        cursor.bindLong(12, if (isPinned) 1L else 0L)
        cursor.bindLong(13, if (isLocked) 1L else 0L)
        cursor.bindLong(14, if (isSticky) 1L else 0L)
        cursor.bindLong(15, if (isDeleted) 1L else 0L)
        cursor.bindLong(16, if (isHidden) 1L else 0L)
        cursor.bindString(17, attachments)
        cursor.bindString(18, nodeName)
        cursor.bindLong(19, viewCount.toLong())
        cursor.bindLong(20, parentNodeId?.toLong())
        cursor.bindLong(21, lastPostId?.toLong())
        cursor.bindString(22, avatarUrls)
        cursor.bindLong(23, sortOrder.toLong())
        cursor.bindLong(24, if (isReactedTo) 1L else 0L)
        cursor.bindLong(25, iconId?.toLong())
        cursor.bindLong(26, if (isFlagged) 1L else 0L)
        // postDate and lastReadDate are already Long? and are bound as they are.
        cursor.bindLong(27, postDate)
        cursor.bindLong(28, if (isFollowed) 1L else 0L)
        cursor.bindLong(29, lastReadDate)
    }

    /**
     * Binds the insert parameters to the statement.
     */
    override fun invoke(
        cursor: ParameterBinder,
    ) {
        // Delegating lets an instance be passed wherever a (ParameterBinder) -> Unit binder
        // function is expected.
        this.bindInsert(cursor)
    }
}
