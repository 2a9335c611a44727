package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

/**
 * Holds one row's values and binds them at positions 1 to 29 in constructor order.
 */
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
) : Function1<e_2, Unit> {
    fun bindInsert(
        cursor: e_2,
    ) {
        // Each position follows the previous property, so adding or moving a property shifts every
        // later position. Int values are widened to Long, so none can overflow.
        cursor.d(1, appViewNodeId.toLong())
        cursor.d(2, userId.toLong())
        cursor.d(3, nodeId.toLong())
        cursor.d(4, insertOrder.toLong())
        cursor.c(5, title)
        // Nullable values stay null through ?.toLong() rather than becoming 0.
        cursor.d(6, firstPostId?.toLong())
        cursor.d(7, firstPostReactionScore?.toLong())
        cursor.c(8, username)
        cursor.d(9, replyCount?.toLong())
        // Booleans are written as 1 or 0, matching the cursor mappers, which read true only on 1.
        cursor.d(10, if (userIgnored) 1L else 0L)
        cursor.d(11, if (canReply) 1L else 0L)
        cursor.d(12, if (isPinned) 1L else 0L)
        cursor.d(13, if (isLocked) 1L else 0L)
        cursor.d(14, if (isSticky) 1L else 0L)
        cursor.d(15, if (isDeleted) 1L else 0L)
        cursor.d(16, if (isHidden) 1L else 0L)
        cursor.c(17, attachments)
        cursor.c(18, nodeName)
        cursor.d(19, viewCount.toLong())
        cursor.d(20, parentNodeId?.toLong())
        cursor.d(21, lastPostId?.toLong())
        cursor.c(22, avatarUrls)
        cursor.d(23, sortOrder.toLong())
        cursor.d(24, if (isReactedTo) 1L else 0L)
        cursor.d(25, iconId?.toLong())
        cursor.d(26, if (isFlagged) 1L else 0L)
        // postDate and lastReadDate are already Long? and pass through as they are.
        cursor.d(27, postDate)
        cursor.d(28, if (isFollowed) 1L else 0L)
        cursor.d(29, lastReadDate)
    }

    /**
     * Binds the insert parameters to the statement.
     */
    override fun invoke(
        cursor: e_2,
    ) {
        this.bindInsert(cursor)
    }
}
