/*
 * Holds one forum post decoded from JSON by kotlinx.serialization. SerialName maps the snake_case
 * keys onto Kotlin property names, including the capitalised "Attachments" key and
 * "hd_message_rendered" for messageRendered.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only attachmentDTOS, isReactedTo, message and messageParsed have defaults, so only those keys
 * may be missing from the input. Under default Json settings, every other key must appear, or
 * decoding throws. That includes the nullable userDTO, whose value may be null but whose key is
 * still required.
 */
@Serializable
data class PostDTO(
    @SerialName("attach_count")
    val attachCount: Int,
    @SerialName("Attachments")
    val attachmentDTOS: List<AttachmentDTO> = emptyList(),
    @SerialName("can_edit")
    val canEdit: Boolean,
    @SerialName("can_hard_delete")
    val canHardDelete: Boolean,
    @SerialName("can_react")
    val canReact: Boolean,
    @SerialName("can_soft_delete")
    val canSoftDelete: Boolean,
    @SerialName("can_view_attachments")
    val canViewAttachments: Boolean,
    @SerialName("is_first_post")
    val isFirstPost: Boolean,
    @SerialName("is_last_post")
    val isLastPost: Boolean,
    @SerialName("is_reacted_to")
    val isReactedTo: Boolean = false,
    @SerialName("last_edit_date")
    val lastEditDate: Int,
    val message: String = "",
    @SerialName("message_parsed")
    val messageParsed: String = "",
    @SerialName("hd_message_rendered")
    val messageRendered: String,
    @SerialName("message_state")
    val messageState: String,
    val position: Int,
    @SerialName("post_date")
    val postDate: Int,
    @SerialName("post_id")
    val postId: Int,
    @SerialName("reaction_score")
    val reactionScore: Int,
    @SerialName("thread_id")
    val threadId: Int,
    @SerialName("user")
    val userDTO: UserDTO?,
    @SerialName("user_id")
    val userId: Int,
    val username: String,
    @SerialName("warning_message")
    val warningMessage: String
)
