/*
 * Carries one page of conversation messages, decoded with kotlinx.serialization, together with the
 * pagination data for that page.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.PaginationDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Companion records arrive as a separate list under the key messages_companion, and nothing in
 * this class links any companion entry to a particular message.
 */
@Serializable
data class ConversationMessagesDTO(

    val messages: List<ConversationMessageDTO>,

    @SerialName("messages_companion")
    val messagesCompanion: List<ConversationMessageCompanionDTO>,

    val pagination: PaginationDTO
)
