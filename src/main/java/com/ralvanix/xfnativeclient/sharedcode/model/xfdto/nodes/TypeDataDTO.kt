/*
 * Holds a node's type data decoded by kotlinx.serialization from JSON, where each snake_case key
 * is mapped onto a camelCase property.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.nodes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only allowPoll has a default, so a payload without allow_poll decodes it as false; under default
 * Json settings every other key must be present, and the two nullable String fields accept JSON
 * null but not a missing key.
 */
@Serializable
data class TypeDataDTO(
    @SerialName("allow_poll") val allowPoll: Boolean = false,
    @SerialName("allow_posting") val allowPosting: Boolean,
    @SerialName("can_create_thread") val canCreateThread: Boolean,
    @SerialName("can_upload_attachment") val canUploadAttachment: Boolean,
    @SerialName("discussion_count") val discussionCount: Int,
    @SerialName("last_post_date") val lastPostDate: Int,
    @SerialName("last_post_id") val lastPostId: Int,
    @SerialName("last_post_username") val lastPostUsername: String?,
    @SerialName("last_thread_id") val lastThreadId: Int,
    @SerialName("last_thread_prefix_id") val lastThreadPrefixId: Int,
    @SerialName("last_thread_title") val lastThreadTitle: String?,
    @SerialName("message_count") val messageCount: Int,
    @SerialName("min_tags") val minTags: Int,
    @SerialName("require_prefix") val requirePrefix: Boolean,
)
