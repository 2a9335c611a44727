/*
 * Turns twenty positional column values into a Conversation by passing them, in the same order, to
 * its constructor. Its parameter types line up one for one with the transform that
 * MessageRowMapper3 takes, so this object can be handed to that mapper to build Conversation
 * values straight from cursor rows.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.Conversation

internal object ConversationFactory2 : (
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Int,
    Boolean,
    Int,
    Boolean,
    Int,
    Int,
    Int,
    Boolean,
    Int,
    String,
    Int,
    Int,
    String,
    String,
    Int,
    String
) -> Conversation {
    /**
     * No checks or conversion happen here, so swapping two same-typed arguments, such as two Int
     * counts, still compiles but puts each value in the other's field.
     */
    override fun invoke(
    is_bookmarked: Boolean,
    is_sticky: Boolean,
    is_locked: Boolean,
    is_ignored: Boolean,
    unread_message_count: Int,
    is_moderated: Boolean,
    reply_count: Int,
    starter_is_bookmarked: Boolean,
    donation_amount: Int,
    conversation_id: Int,
    first_post_id: Int,
    has_poll: Boolean,
    can_leave: Int,
    recipients: String,
    can_view: Int,
    can_reply: Int,
    starter: String,
    title: String,
    unread_mentions_count: Int,
    username: String
): Conversation = Conversation(
        is_bookmarked,
        is_sticky,
        is_locked,
        is_ignored,
        unread_message_count,
        is_moderated,
        reply_count,
        starter_is_bookmarked,
        donation_amount,
        conversation_id,
        first_post_id,
        has_poll,
        can_leave,
        recipients,
        can_view,
        can_reply,
        starter,
        title,
        unread_mentions_count,
        username
    )
}
