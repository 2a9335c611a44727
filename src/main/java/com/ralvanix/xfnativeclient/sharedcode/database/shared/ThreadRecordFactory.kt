/*
 * Builds a ThreadView from twenty-five values by forwarding each one by position to its
 * constructor. Its function type matches the create parameter of ThreadRowMapper, so passing it
 * there turns each cursor row into a ThreadView. Only firstPostId and lastPostDate may be null,
 * and lastPostDate is a Long while postDate is an Int.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.ThreadView

internal object ThreadRecordFactory : (
    Int,
    Int,
    Int?,
    Int,
    String,
    String,
    String,
    String,
    String,
    Boolean,
    String,
    Int,
    String,
    Int,
    Int,
    Int,
    Int,
    String,
    Boolean,
    Boolean,
    Long?,
    Boolean,
    Boolean,
    Boolean,
    String,
) -> ThreadView {
    /**
     * Many neighbours share a type, for example the five Strings from title to
     * firstmessageRendered and the four Ints from postDate to pageCount. Any reordering here would
     * still compile yet put values into the wrong ThreadView fields.
     */
    @Suppress("LongParameterList")
    override fun invoke(
        id: Int,
        userId: Int,
        firstPostId: Int?,
        replyCount: Int,
        title: String,
        username: String,
        firstMessage: String,
        firstMessageParsed: String,
        firstmessageRendered: String,
        isSticky: Boolean,
        attachments: String,
        attachCount: Int,
        nodeName: String,
        postDate: Int,
        firstPostReactionScore: Int,
        viewCount: Int,
        pageCount: Int,
        avatarUrls: String,
        canReply: Boolean,
        userIgnored: Boolean,
        lastPostDate: Long?,
        isLocked: Boolean,
        isDeleted: Boolean,
        isReactedTo: Boolean,
        discussionState: String,
    ): ThreadView = ThreadView(
        id,
        userId,
        firstPostId,
        replyCount,
        title,
        username,
        firstMessage,
        firstMessageParsed,
        firstmessageRendered,
        isSticky,
        attachments,
        attachCount,
        nodeName,
        postDate,
        firstPostReactionScore,
        viewCount,
        pageCount,
        avatarUrls,
        canReply,
        userIgnored,
        lastPostDate,
        isLocked,
        isDeleted,
        isReactedTo,
        discussionState
    )
}
