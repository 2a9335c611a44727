/*
 * Builds a Post from 24 positional values. The FunctionN vararg invoke checks the count, casts
 * each slot and calls the typed invoke, which hands the values to the Post constructor. The slot
 * types match what DiscussionCursorMapper2 produces.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.Post
import kotlin.jvm.functions.FunctionN

private object PostRowFactory : FunctionN<Any> {
    /**
     * Matches the size checked by require and the typed invoke's 24 parameters.
     */
    override val arity: Int = 24

    /**
     * This invoke is not declared operator, so it is reached by an explicit .invoke call, as
     * below.
     */
    fun invoke(
        attachmentCount: Int?,
        attachments: String,
        isCanEdit: Boolean,
        isCanHardDelete: Boolean,
        isCanRemovePost: Boolean,
        isRedactPotential: Boolean,
        isRemovePotential: Boolean,
        isReply: Boolean,
        isReplyPotential: Boolean,
        kudosCount: Int?,
        message: String,
        messageParsed: String,
        messageRendered: String,
        isEdited: Boolean,
        messageState: String,
        postDate: Int?,
        likeCount: Int,
        postId: Int,
        threadId: Int,
        replyCount: Int,
        userId: Int?,
        username: String,
        warningMessage: String,
        userMessageCount: Int
    ): Post {
        return Post(
            attachmentCount,
            attachments,
            isCanEdit,
            isCanHardDelete,
            isCanRemovePost,
            isRedactPotential,
            isRemovePotential,
            isReply,
            isReplyPotential,
            kudosCount,
            message,
            messageParsed,
            messageRendered,
            isEdited,
            messageState,
            postDate,
            likeCount,
            postId,
            threadId,
            replyCount,
            userId,
            username,
            warningMessage,
            userMessageCount
        )
    }

    override fun invoke(vararg p1: Any?): Any {
        // Any other length throws IllegalArgumentException before casting.
        require(p1.size == 24) { "Expected 24 arguments" }
        // Typed arguments select the overload above. Slots 16 to 19 and 23 accept any Number, so a
        // boxed Long narrows to Int. Nullable slots 0, 9, 15 and 20 need a boxed Int or null, and
        // a boxed Long there throws ClassCastException.
        return PostRowFactory.invoke(
            p1[0] as Int?,
            p1[1] as String,
            p1[2] as Boolean,
            p1[3] as Boolean,
            p1[4] as Boolean,
            p1[5] as Boolean,
            p1[6] as Boolean,
            p1[7] as Boolean,
            p1[8] as Boolean,
            p1[9] as Int?,
            p1[10] as String,
            p1[11] as String,
            p1[12] as String,
            p1[13] as Boolean,
            p1[14] as String,
            p1[15] as Int?,
            (p1[16] as Number).toInt(),
            (p1[17] as Number).toInt(),
            (p1[18] as Number).toInt(),
            (p1[19] as Number).toInt(),
            p1[20] as Int?,
            p1[21] as String,
            p1[22] as String,
            (p1[23] as Number).toInt()
        )
    }
}
