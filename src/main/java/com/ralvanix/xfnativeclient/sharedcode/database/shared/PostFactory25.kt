/*
 * Builds a ThreadView from twenty-five values in the exact order and types that
 * CursorArrayMapper25 passes to its transform, so PostFactory25::create can be given to that
 * mapper.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.ThreadView

internal object PostFactory25 {
    /**
     * Arguments go to the ThreadView constructor unchanged and in order, and only firstPostId and
     * postDate may be null.
     */
    fun create(id: Int, userId: Int, firstPostId: Int?, appViewNodeId: Int, title: String, username: String, firstMessage: String, firstMessageParsed: String, firstmessageRendered: String, canReply: Boolean, attachments: String, replyCount: Int, nodeName: String, value1: Int, value2: Int, value3: Int, value4: Int, avatarUrls: String, isSticky: Boolean, isLocked: Boolean, postDate: Long?, isIgnored: Boolean, isHidden: Boolean, isPinned: Boolean, discussionState: String): ThreadView = ThreadView(id, userId, firstPostId, appViewNodeId, title, username, firstMessage, firstMessageParsed, firstmessageRendered, canReply, attachments, replyCount, nodeName, value1, value2, value3, value4, avatarUrls, isSticky, isLocked, postDate, isIgnored, isHidden, isPinned, discussionState)
}
