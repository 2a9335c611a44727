/*
 * Holds one post attachment decoded from JSON, mapping the payload's snake_case keys onto
 * properties and deriving an image flag from the audio and video flags.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only thumbnailUrl has a default, so a payload may omit that key; every other key must be present
 * for decoding to succeed.
 */
@Serializable
data class AttachmentDTO(
    @SerialName("attach_date") val attachDate: Int,
    @SerialName("attachment_id") val attachmentId: Int,
    @SerialName("content_id") val contentId: Int,
    @SerialName("content_type") val contentType: String,
    val direct_url: String,
    @SerialName("file_size") val fileSize: Int,
    val filename: String,
    val height: Int,
    @SerialName("is_audio") val isAudio: Boolean,
    @SerialName("is_video") val isVideo: Boolean,
    @SerialName("thumbnail_url") val thumbnailUrl: String = "",
    @SerialName("view_count") val viewCount: Int,
    val width: Int
) {
    // Computed on access so it has no backing field and stays out of serialization.
    val isImage: Boolean
        get() = !isAudio && !isVideo
}
