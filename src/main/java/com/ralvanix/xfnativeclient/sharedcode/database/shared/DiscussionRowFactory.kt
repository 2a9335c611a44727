/*
 * Builds a ForumThread from 31 values, either through the typed invoke or through the FunctionN
 * vararg invoke. The vararg invoke checks the count, casts each slot to its parameter type and
 * forwards to the typed overload. A slot with the wrong type surfaces only at run time, as a
 * ClassCastException.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.ForumThread
import kotlin.jvm.functions.FunctionN

private object DiscussionRowFactory : FunctionN<Any> {
    /**
     * Must equal both the count enforced by the require below and the typed invoke's parameter
     * count.
     */
    override val arity: Int = 31

    operator fun invoke(
        threadId: Int,
        postDate: Int,
        replyCount: Int,
        viewCount: Int,
        creatorUserId: Int,
        title: String,
        lastPostDate: Int?,
        lastPostUserId: Int?,
        username: String,
        lastPostId: Int?,
        isCanEdit: Boolean,
        isCanDelete: Boolean,
        isCanReply: Boolean,
        isCanManagePost: Boolean,
        isCreatorAlertable: Boolean,
        isSubscribed: Boolean,
        isOpened: Boolean,
        discussionState: String,
        discussionType: String,
        xfPrefixId: Int,
        textPrefixThreadStarter: Int?,
        labelThreadStarter: Int?,
        labelReply: Int?,
        lastPostUsername: String,
        labelReplyBackgroundColor: Int,
        isDistinction: Boolean,
        threadStarterLabelBackgroundColor: Int?,
        isRenewPotential: Boolean,
        renewDate: Long?,
        isUnread: Boolean,
        lastReadDate: Long?,
    ): ForumThread {
        // Values go to the constructor by position, so a reorder that swaps two same-typed fields,
        // such as the Boolean flags, still compiles.
        return ForumThread(
            threadId,
            postDate,
            replyCount,
            viewCount,
            creatorUserId,
            title,
            lastPostDate,
            lastPostUserId,
            username,
            lastPostId,
            isCanEdit,
            isCanDelete,
            isCanReply,
            isCanManagePost,
            isCreatorAlertable,
            isSubscribed,
            isOpened,
            discussionState,
            discussionType,
            xfPrefixId,
            textPrefixThreadStarter,
            labelThreadStarter,
            labelReply,
            lastPostUsername,
            labelReplyBackgroundColor,
            isDistinction,
            threadStarterLabelBackgroundColor,
            isRenewPotential,
            renewDate,
            isUnread,
            lastReadDate
        )
    }

    override fun invoke(vararg p1: Any?): Any {
        // An array of any other length, say 30 values, fails here with IllegalArgumentException
        // before any cast runs.
        require(p1.size == 31) { "Expected 31 arguments" }
        // Calling the object with typed arguments resolves to the typed operator invoke, not back
        // into this vararg one. Non-null Int slots accept any Number, so a boxed Long 42L becomes
        // 42. Int? slots need a boxed Int or null, and Long? slots 28 and 30 need a boxed Long or
        // null. Boolean slots reject 0 or 1.
        return DiscussionRowFactory(
            (p1[0] as Number).toInt(),
            (p1[1] as Number).toInt(),
            (p1[2] as Number).toInt(),
            (p1[3] as Number).toInt(),
            (p1[4] as Number).toInt(),
            p1[5] as String,
            p1[6] as Int?,
            p1[7] as Int?,
            p1[8] as String,
            p1[9] as Int?,
            p1[10] as Boolean,
            p1[11] as Boolean,
            p1[12] as Boolean,
            p1[13] as Boolean,
            p1[14] as Boolean,
            p1[15] as Boolean,
            p1[16] as Boolean,
            p1[17] as String,
            p1[18] as String,
            (p1[19] as Number).toInt(),
            p1[20] as Int?,
            p1[21] as Int?,
            p1[22] as Int?,
            p1[23] as String,
            (p1[24] as Number).toInt(),
            p1[25] as Boolean,
            p1[26] as Int?,
            p1[27] as Boolean,
            p1[28] as Long?,
            p1[29] as Boolean,
            p1[30] as Long?,
        )
    }
}
