/*
 * Serializable page of conversations, holding the conversation list alongside its pagination data.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.PaginationDTO
import kotlinx.serialization.Serializable

@Serializable
data class ConversationsDTO(
    val conversations: List<ConversationDTO>,
    val pagination: PaginationDTO,
)
