/*
 * Holds one conversation message decoded by kotlinx.serialization, mapping the JSON's snake_case
 * and capitalised keys onto Kotlin properties and nesting the sender's UserDTO and a list of
 * AttachmentDTO.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only attachments has a default, so a payload without the Attachments key decodes to an empty
 * list, and the User value may be null.
 */
@Serializable
data class ConversationMessageDTO(
    @SerialName("attach_count") val attachCount: Int,
    @SerialName("can_edit") val canEdit: Boolean,
    @SerialName("can_react") val canReact: Boolean,
    @SerialName("conversation_id") val conversationId: Int,
    @SerialName("is_reacted_to") val isReactedTo: Boolean,
    val message: String,
    @SerialName("Attachments") val attachments: List<AttachmentDTO> = emptyList(),
    @SerialName("message_date") val messageDate: Int,
    @SerialName("message_id") val messageId: Int,
    @SerialName("reaction_score") val reactionScore: Int,
    @SerialName("User") val user: UserDTO?,
    @SerialName("user_id") val userId: Int,
    val username: String,
)
