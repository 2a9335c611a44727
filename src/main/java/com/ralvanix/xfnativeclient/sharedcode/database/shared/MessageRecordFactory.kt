/*
 * Builds a ConversationMessage from fourteen values by forwarding each one by position to its
 * constructor. Its function type matches the create parameter of MessageRowMapper, so passing it
 * there turns each cursor row into a ConversationMessage.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.ConversationMessage

internal object MessageRecordFactory : (
    Int,
    Boolean,
    Boolean,
    Int,
    Boolean,
    String,
    String,
    Int,
    Int,
    Int,
    String,
    Int,
    String,
    String,
) -> ConversationMessage {
    /**
     * Arguments must stay in constructor order; neighbours of one type, such as the three Ints
     * from attachCount to reactionScore, would compile if swapped yet fill the wrong fields.
     */
    @Suppress("LongParameterList")
    override fun invoke(
        messageId: Int,
        canReact: Boolean,
        isHidden: Boolean,
        conversationId: Int,
        isEdited: Boolean,
        message: String,
        companionMessage: String,
        attachCount: Int,
        reactionCount: Int,
        reactionScore: Int,
        user: String,
        count3: Int,
        username: String,
        attachments: String,
    ): ConversationMessage = ConversationMessage(
        messageId,
        canReact,
        isHidden,
        conversationId,
        isEdited,
        message,
        companionMessage,
        attachCount,
        reactionCount,
        reactionScore,
        user,
        count3,
        username,
        attachments
    )
}
