/*
 * Builds a PostView from fourteen row values. Its parameter types match, in order, the fourteen
 * values that CursorMapper14 passes, so it can serve as that mapper's transform.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.PostView

internal object MessageFactory14 : (String, String, Boolean, String, String, Int, Int, Int, Int?, String, String, Boolean, Int, Int) -> PostView {
    /**
     * Forwards every argument unchanged and in the same order to the PostView constructor, and
     * only number may be null.
     */
    fun create(messageParsed: String, messageRendered: String, isReactedTo: Boolean, message: String, attachments: String, int1: Int, int2: Int, int3: Int, number: Int?, username: String, avatarUrls: String, isUserIgnored: Boolean, int4: Int, int5: Int): PostView = PostView(messageParsed, messageRendered, isReactedTo, message, attachments, int1, int2, int3, number, username, avatarUrls, isUserIgnored, int4, int5)

    /**
     * Delegates to create, so both entry points give the same result.
     */
    override fun invoke(messageParsed: String, messageRendered: String, isReactedTo: Boolean, message: String, attachments: String, int1: Int, int2: Int, int3: Int, number: Int?, username: String, avatarUrls: String, isUserIgnored: Boolean, int4: Int, int5: Int): PostView = create(messageParsed, messageRendered, isReactedTo, message, attachments, int1, int2, int3, number, username, avatarUrls, isUserIgnored, int4, int5)
}
