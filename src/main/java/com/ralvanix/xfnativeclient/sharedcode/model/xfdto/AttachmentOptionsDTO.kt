/*
 * Holds attachment and video upload limits decoded from a JSON payload, with each snake_case key
 * mapped onto a property.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so decoding throws if any listed key is missing;
 * the extensions are kept as one string, exactly as received.
 */
@Serializable
data class AttachmentOptionsDTO(
    @SerialName("attachment_max_file_size")
    val attachmentMaxFileSize: Int,

    @SerialName("attachment_max_per_message")
    val attachmentMaxPerMessage: Int,

    @SerialName("attachment_extensions")
    val attachmentExtensions: String,

    @SerialName("attachment_max_width")
    val attachmentMaxWidth: Int,

    @SerialName("attachment_max_height")
    val attachmentMaxHeight: Int,

    @SerialName("allow_video_upload")
    val allowVideoUpload: Boolean,

    @SerialName("video_max_size")
    val videoMaxSize: Int
)
