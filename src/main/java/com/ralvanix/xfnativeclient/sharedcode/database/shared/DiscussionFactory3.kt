/*
 * Builds a ThreadView from 25 values by handing each lambda parameter to the ThreadView
 * constructor in the same order, with no conversion or checks. Because values are matched by
 * position, callers must follow the order of the declared function type.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.ThreadView

/**
 * Several neighbours share a type, so swapping them would still compile: the five Strings from
 * title to firstmessageRendered, and the four Ints from nodeId to sortOrder. isAnnouncement is an
 * Int? and lastPostDate a Long?, so their nulls pass through unchanged.
 */
internal val DiscussionFactory3:
    (Int, Int, Int?, Int, String, String, String, String, String, Boolean, String, Int, String, Int, Int, Int, Int, String, Boolean, Boolean, Long?, Boolean, Boolean, Boolean, String) -> ThreadView =
    { id, creatorUserId, isAnnouncement, tagsExist, title, username, firstMessage, firstMessageParsed,
      firstmessageRendered, canReply, attachments, replyCount, nodeName, nodeId, pageCount, viewCount, sortOrder,
      avatarUrls, isSticky, isLocked, lastPostDate, isIgnored, isSubscribed, isPinned, discussionState ->
        ThreadView(id,
            creatorUserId,
            isAnnouncement,
            tagsExist,
            title,
            username,
            firstMessage,
            firstMessageParsed,
            firstmessageRendered,
            canReply,
            attachments,
            replyCount,
            nodeName,
            nodeId,
            pageCount,
            viewCount,
            sortOrder,
            avatarUrls,
            isSticky,
            isLocked,
            lastPostDate,
            isIgnored,
            isSubscribed,
            isPinned,
            discussionState,

        )
    }
