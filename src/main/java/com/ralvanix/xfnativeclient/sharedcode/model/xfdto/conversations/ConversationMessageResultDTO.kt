/*
 * Carries the decoded result of a single conversation message request: a success flag, the message
 * and its companion record.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The companion field is read from the JSON key message_companion rather than from its property
 * name.
 */
@Serializable
data class ConversationMessageResultDTO(
    val success: Boolean,

    val message: ConversationMessageDTO,

    @SerialName("message_companion")
    val messageCompanionDTO: ConversationMessageCompanionDTO
)
