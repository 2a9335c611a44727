/*
 * Builds a ThreadView from 25 positional values, so a row mapper that holds it as a FunctionN can
 * produce thread views. invoke checks the count, casts each value to the type of the matching
 * createDiscussion parameter, and forwards the values in order. createDiscussion then passes them
 * unchanged to the ThreadView constructor.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import kotlin.jvm.functions.FunctionN
import forum.model.ThreadView

object DiscussionFactory2 : FunctionN<ThreadView> {
    /**
     * Reports 25, which matches the size check in invoke and the 25 columns the discussion mappers
     * read.
     */
    override val arity: Int
        get() = 25

    fun createDiscussion(
        appViewNodeId: Int,
        userId: Int,
        firstPostId: Int?,
        firstPostReactionScore: Int,
        title: String,
        username: String,
        firstMessage: String,
        firstMessageParsed: String,
        firstmessageRendered: String,
        userIgnored: Boolean,
        attachments: String,
        replyCount: Int,
        nodeName: String,
        nodeId: Int,
        insertOrder: Int,
        viewCount: Int,
        reactionScore: Int,
        avatarUrls: String,
        canReply: Boolean,
        isPinned: Boolean,
        postDate: Long?,
        isLocked: Boolean,
        isSticky: Boolean,
        isDeleted: Boolean,
        discussionState: String,
    ): ThreadView {
        return ThreadView(
            appViewNodeId,
            userId,
            firstPostId,
            firstPostReactionScore,
            title,
            username,
            firstMessage,
            firstMessageParsed,
            firstmessageRendered,
            userIgnored,
            attachments,
            replyCount,
            nodeName,
            nodeId,
            insertOrder,
            viewCount,
            reactionScore,
            avatarUrls,
            canReply,
            isPinned,
            postDate,
            isLocked,
            isSticky,
            isDeleted,
            discussionState
        )
    }

    override fun invoke(vararg p1: Any?): ThreadView {
        // A wrong count, such as 24 values, throws before any cast is tried.
        if (p1.size != 25) throw IllegalArgumentException("Expected 25 arguments")

        // Integer positions accept any Number and narrow it with toInt, so a Long 7 becomes Int 7.
        // Position 2 must already be an Int or null, and position 20 a Long or null. Any other
        // type fails the cast, and so does a null in a non-nullable position.
        return createDiscussion(
            (p1[0] as Number).toInt(), (p1[1] as Number).toInt(), p1[2] as Int?, (p1[3] as Number).toInt(),
            p1[4] as String, p1[5] as String,
            p1[6] as String, p1[7] as String, p1[8] as String, p1[9] as Boolean, p1[10] as String,
            (p1[11] as Number).toInt(), p1[12] as String, (p1[13] as Number).toInt(), (p1[14] as Number).toInt(),
            (p1[15] as Number).toInt(), (p1[16] as Number).toInt(),
            p1[17] as String, p1[18] as Boolean, p1[19] as Boolean, p1[20] as Long?,
            p1[21] as Boolean, p1[22] as Boolean, p1[23] as Boolean, p1[24] as String
        )
    }
}
