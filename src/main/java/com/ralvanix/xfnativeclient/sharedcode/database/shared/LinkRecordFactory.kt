/*
 * Builds a PushNotification from twenty-two positional values, passing each straight to the
 * constructor in the order received. The parameter types match the transform taken by
 * ThreadRowMapper2 and ThreadSummaryRowMapper, so either mapper can use this object to turn a
 * cursor row into a PushNotification.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.PushNotification

internal object LinkRecordFactory : (
    String?,
    String,
    String,
    String,
    String?,
    String,
    Int,
    Long,
    Boolean,
    String,
    Int,
    Int,
    Int?,
    Int?,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean
) -> PushNotification {
    /**
     * body_url, ratio, message_id and reaction_id are the only nullable inputs, matching the four
     * columns those mappers read without !!; every other argument arrives non-null.
     */
    override fun invoke(
    body_url: String?,
    tag: String,
    url: String,
    body: String,
    ratio: String?,
    title: String,
    thread_id: Int,
    time: Long,
    is_read: Boolean,
    type: String,
    user_id: Int,
    conversation_id: Int,
    message_id: Int?,
    reaction_id: Int?,
    show_reactor_info: Boolean,
    show_post_info: Boolean,
    show_member_info: Boolean,
    show_conversation_info: Boolean,
    show_reply: Boolean,
    show_quote: Boolean,
    show_reaction_id: Boolean,
    show_checkmark: Boolean
): PushNotification = PushNotification(
        body_url,
        tag,
        url,
        body,
        ratio,
        title,
        thread_id,
        time,
        is_read,
        type,
        user_id,
        conversation_id,
        message_id,
        reaction_id,
        show_reactor_info,
        show_post_info,
        show_member_info,
        show_conversation_info,
        show_reply,
        show_quote,
        show_reaction_id,
        show_checkmark
    )
}
