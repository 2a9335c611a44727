/*
 * Models one user alert decoded with kotlinx.serialization, mapping snake_case JSON keys and a
 * capitalized "User" key onto Kotlin properties.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.alerts

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so each non-nullable one must be present and non-null in the
 * JSON for decoding to succeed; the date fields are plain Ints rather than date types, and only
 * the nested user may be null.
 */
@Serializable
data class UserAlertDTO(
    val action: String,
    @SerialName("alert_id")
    val alertId: Int,
    @SerialName("alert_text")
    val alertText: String,
    @SerialName("alert_url")
    val alertUrl: String,
    @SerialName("alerted_user_id")
    val alertedUserId: Int,
    @SerialName("auto_read")
    val autoRead: Boolean,
    @SerialName("content_id")
    val contentId: Int,
    @SerialName("content_type")
    val contentType: String,
    @SerialName("event_date")
    val eventDate: Int,
    @SerialName("read_date")
    val readDate: Int,
    @SerialName("user_id")
    val userId: Int,
    val username: String,
    @SerialName("view_date")
    val viewDate: Int,
    @SerialName("User")
    val user: UserDTO?,
)
