/*
 * Serializable result holding a success flag together with one conversation.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations

import kotlinx.serialization.Serializable

@Serializable
data class ConversationResultDTO(
    val success: Boolean,
    val conversation: ConversationDTO,
)
