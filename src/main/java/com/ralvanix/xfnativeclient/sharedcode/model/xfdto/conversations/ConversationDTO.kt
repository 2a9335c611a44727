/*
 * Holds one conversation decoded from JSON by kotlinx.serialization: permission flags, message and
 * user ids, counts, title, an optional starter user and a list of recipients.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property reads the JSON key named in its SerialName, while title and username use their own
 * names as keys. Recipients is the only property with a default, so a payload without that key
 * decodes to an empty list instead of failing.
 */
@Serializable
class ConversationDTO(
    @SerialName("can_edit") val canEdit: Boolean,
    @SerialName("can_invite") val canInvite: Boolean,
    @SerialName("can_reply") val canReply: Boolean,
    @SerialName("can_upload_attachment") val canUploadAttachment: Boolean,
    @SerialName("conversation_id") val conversationId: Int,
    @SerialName("conversation_open") val conversationOpen: Boolean,
    @SerialName("first_message_id") val firstMessageId: Int,
    @SerialName("is_starred") val isStarred: Boolean,
    @SerialName("last_message_date") val lastMessageDate: Int,
    @SerialName("last_message_id") val lastMessageId: Int,
    @SerialName("last_message_user_id") val lastMessageUserId: Int,
    @SerialName("open_invite") val openInvite: Boolean,
    @SerialName("recipient_count") val recipientCount: Int,
    @SerialName("hdnca_recipients") val recipients: List<RecipientDTO> = listOf(),
    @SerialName("reply_count") val replyCount: Int,
    @SerialName("start_date") val startDate: Int,
    @SerialName("Starter") val starter: UserDTO?,
    val title: String,
    @SerialName("user_id") val userId: Int,
    val username: String,
)
