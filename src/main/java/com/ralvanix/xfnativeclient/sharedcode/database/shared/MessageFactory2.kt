/*
 * Builds a PostView from fourteen values, handing each argument to the constructor in the same
 * position with no conversion. Its parameter types, including the nullable Int in ninth place,
 * match the block ThreadCursorMapper expects.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.PostView

internal object MessageFactory2: Function14<String, String, Boolean, String, String, Int, Int, Int, Int?, String, String, Boolean, Int, Int, PostView> {
    override fun invoke(messageParsed: String, messageRendered: String, userId: Boolean, message: String, attachments: String, attachmentCount: Int, photoUrl: Int, postId: Int, postCount: Int?, username: String, avatarUrls: String, isUnread: Boolean, parentId: Int, postCount2: Int): PostView {
        return PostView(messageParsed, messageRendered, userId, message, attachments, attachmentCount, photoUrl, postId, postCount, username, avatarUrls, isUnread, parentId, postCount2)
    }
}
