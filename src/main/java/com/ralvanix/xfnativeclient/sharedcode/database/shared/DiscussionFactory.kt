/*
 * Turns a 31-slot untyped array into a ForumThread. invoke checks the length and casts each slot,
 * then create forwards the typed values to the ForumThread constructor in the same order. The
 * invoke signature fits the transform that RowArrayMapper takes, and the slot types that mapper
 * writes match the casts here.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.ForumThread

internal object DiscussionFactory {
    operator fun invoke(args: Array<Any?>): Any {
        // An array of the wrong length fails here with IllegalArgumentException, before any cast
        // runs.
        require(args.size == 31) { "Expected 31 arguments" }
        // Required ints go through Number, so either an Int or a Long converts. Nullable slots use
        // a direct Int? or Long? cast, so a Long in slot 6 would throw ClassCastException. The
        // String and Boolean casts also throw on a wrong type or on null.
        return create(
            (args[0] as Number).toInt(),
            (args[1] as Number).toInt(),
            (args[2] as Number).toInt(),
            (args[3] as Number).toInt(),
            (args[4] as Number).toInt(),
            args[5] as String,
            args[6] as Int?,
            args[7] as Int?,
            args[8] as String,
            args[9] as Int?,
            args[10] as Boolean,
            args[11] as Boolean,
            args[12] as Boolean,
            args[13] as Boolean,
            args[14] as Boolean,
            args[15] as Boolean,
            args[16] as Boolean,
            args[17] as String,
            args[18] as String,
            (args[19] as Number).toInt(),
            args[20] as Int?,
            args[21] as Int?,
            args[22] as Int?,
            args[23] as String,
            (args[24] as Number).toInt(),
            args[25] as Boolean,
            args[26] as Int?,
            args[27] as Boolean,
            args[28] as Long?,
            args[29] as Boolean,
            args[30] as Long?
        )
    }

    /**
     * The 31 parameters follow the ForumThread constructor's order. Neighbours of the same type,
     * such as the five leading Ints, would still compile if swapped and would silently exchange
     * values.
     */
    fun create(
        discussionId: Int,
        forumId: Int,
        id: Int,
        userId: Int,
        threadId: Int,
        title: String,
        unreadCount: Int?,
        lastPostId: Int?,
        username: String,
        firstPostId: Int?,
        isPrivate: Boolean,
        isWatched: Boolean,
        isFollowed: Boolean,
        hidden: Boolean,
        canReply: Boolean,
        canSoftDelete: Boolean,
        canEditTags: Boolean,
        discussionState: String,
        discussionType: String,
        postDate: Int,
        readPostId: Int?,
        replyCount: Int?,
        pageCount: Int?,
        lastPostUsername: String,
        postCount: Int,
        sticky: Boolean,
        prefixId: Int?,
        archived: Boolean,
        lastViewed: Long?,
        locked: Boolean,
        modified: Long?
    ): ForumThread {
        return ForumThread(
            discussionId,
            forumId,
            id,
            userId,
            threadId,
            title,
            unreadCount,
            lastPostId,
            username,
            firstPostId,
            isPrivate,
            isWatched,
            isFollowed,
            hidden,
            canReply,
            canSoftDelete,
            canEditTags,
            discussionState,
            discussionType,
            postDate,
            readPostId,
            replyCount,
            pageCount,
            lastPostUsername,
            postCount,
            sticky,
            prefixId,
            archived,
            lastViewed,
            locked,
            modified
        )
    }
}
