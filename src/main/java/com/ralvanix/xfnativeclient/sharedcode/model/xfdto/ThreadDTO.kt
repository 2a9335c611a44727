/*
 * Holds one forum thread decoded by kotlinx.serialization from JSON with snake_case keys, mapped
 * to camelCase properties through @SerialName. Alongside the thread's own metadata it nests custom
 * fields, an optional user and the full first post, so one object can serve both list and detail
 * screens.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.PostDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only hdIsUnread, hdReadDate and isWatching have defaults, so only those keys may be missing; any
 * other missing key makes decoding fail. With a default Json setup, user must still be present,
 * though it may be null.
 */
@Serializable
data class ThreadDTO(
    @SerialName("can_edit") val canEdit: Boolean,
    @SerialName("can_edit_tags") val canEditTags: Boolean,
    @SerialName("can_hard_delete") val canHardDelete: Boolean,
    @SerialName("can_reply") val canReply: Boolean,
    @SerialName("can_soft_delete") val canSoftDelete: Boolean,
    @SerialName("can_view_attachments") val canViewAttachments: Boolean,
    @SerialName("custom_fields") val customFieldsDTO: CustomFieldsDTO,
    @SerialName("discussion_open") val discussionOpen: Boolean,
    @SerialName("discussion_state") val discussionState: String,
    @SerialName("discussion_type") val discussionType: String,
    @SerialName("first_post_id") val firstPostId: Int,
    @SerialName("first_post_reaction_score") val firstPostReactionScore: Int,
    @SerialName("last_post_date") val lastPostDate: Int,
    @SerialName("last_post_id") val lastPostId: Int,
    @SerialName("last_post_user_id") val lastPostUserId: Int,
    @SerialName("last_post_username") val lastPostUsername: String,
    @SerialName("node_id") val nodeId: Int,
    @SerialName("post_date") val postDate: Int,
    @SerialName("prefix_id") val prefixId: Int,
    @SerialName("reply_count") val replyCount: Int,
    val sticky: Boolean,
    val tags: List<String>,
    @SerialName("thread_id") val threadId: Int,
    val title: String,
    @SerialName("user") val userDTO: UserDTO?,
    @SerialName("user_id") val userId: Int,
    @SerialName("hd_first_post") val hdFirstPost: PostDTO,
    @SerialName("hd_is_unread") val hdIsUnread: Boolean = true,
    @SerialName("hd_read_date") val hdReadDate: Long? = null,
    @SerialName("is_watching") val isWatching : Boolean = false,
    val username: String,
    @SerialName("view_count") val viewCount: Int
)
