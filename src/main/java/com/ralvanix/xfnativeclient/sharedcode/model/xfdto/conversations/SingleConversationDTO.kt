/*
 * Serializable wrapper holding exactly one ConversationDTO under the key conversation.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations

import kotlinx.serialization.Serializable

@Serializable
data class SingleConversationDTO(
    val conversation: ConversationDTO
)
