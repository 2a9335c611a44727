/*
 * Holds one user's profile record decoded from JSON, mapping snake_case keys onto camelCase
 * properties through SerialName, with an avatar URL object, custom fields, counters and a set of
 * permission flags.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only custom_fields, is_ignored and website have defaults, so decoding falls back to a
 * default-constructed CustomFieldsDTO, false, or the declared website value when those keys are
 * absent; every other key must be present, and a JSON null for any non-null property fails
 * decoding.
 */
@Serializable
data class UserDTO(
    @SerialName("avatar_urls")
    val avatarUrls: AvatarUrlsDTO,
    @SerialName("can_ban")
    val canBan: Boolean,
    @SerialName("can_converse")
    val canConverse: Boolean,
    @SerialName("can_edit")
    val canEdit: Boolean,
    @SerialName("can_follow")
    val canFollow: Boolean,
    @SerialName("can_ignore")
    val canIgnore: Boolean,
    @SerialName("can_post_profile")
    val canPostProfile: Boolean,
    @SerialName("can_view_profile")
    val canViewProfile: Boolean,
    @SerialName("can_view_profile_posts")
    val canViewProfilePosts: Boolean,
    @SerialName("can_warn")
    val canWarn: Boolean,
    @SerialName("custom_fields")
    val customFieldsDTO: CustomFieldsDTO = CustomFieldsDTO(),
    @SerialName("is_staff")
    val isStaff: Boolean,
    @SerialName("is_ignored")
    val isIgnored: Boolean = false,
    val location: String,
    @SerialName("message_count")
    val messageCount: Int,
    @SerialName("reaction_score")
    val reactionScore: Int,
    @SerialName("register_date")
    val registerDate: Int,
    val signature: String,
    @SerialName("trophy_points")
    val trophyPoints: Int,
    @SerialName("user_id")
    val userId: Int,
    @SerialName("user_title")
    val userTitle: String,
    val username: String,
    val website: String = "",
)
