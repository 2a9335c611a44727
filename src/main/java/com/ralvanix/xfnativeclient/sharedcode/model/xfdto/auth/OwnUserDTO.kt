/*
 * Holds the signed-in user's own account record as decoded from JSON by kotlinx.serialization,
 * with the snake_case keys mapped onto Kotlin properties through @SerialName. Decoding must supply
 * every constructor property; only lastActivity has a default (0), so it alone may be absent from
 * the input, while any other missing key makes decoding throw. The three derived flags at the end
 * read userState and compare it to fixed strings, so callers can branch on account status without
 * matching the raw text themselves.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.AvatarUrlsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.CustomFieldsDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a non-null val, so a JSON null for any field fails decoding. The allow_* and
 * watch-state settings are kept as plain Strings rather than enums, so any text value the server
 * sends decodes without error.
 */
@Serializable
class OwnUserDTO(
    val about: String,
    @SerialName("activity_visible")
    val activityVisible: Boolean,
    @SerialName("allow_post_profile")
    val allowPostProfile: String,
    @SerialName("allow_receive_news_feed")
    val allowReceiveNewsFeed: String,
    @SerialName("allow_send_personal_conversation")
    val allowSendPersonalConversation: String,
    @SerialName("allow_view_identities")
    val allowViewIdentities: String,
    @SerialName("allow_view_profile")
    val allowViewProfile: String,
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
    @SerialName("content_show_signature")
    val contentShowSignature: Boolean,
    @SerialName("creation_watch_state")
    val creationWatchState: String,
    @SerialName("custom_fields")
    val customFields: CustomFieldsDTO,
    @SerialName("custom_title")
    val customTitle: String,
    val email: String,
    @SerialName("email_on_conversation")
    val emailOnConversation: Boolean,
    val gravatar: String,
    @SerialName("interaction_watch_state")
    val interactionWatchState: String,
    @SerialName("is_admin")
    val isAdmin: Boolean,
    @SerialName("is_discouraged")
    val isDiscouraged: Boolean,
    @SerialName("is_moderator")
    val isModerator: Boolean,
    @SerialName("is_staff")
    val isStaff: Boolean,
    @SerialName("is_super_admin")
    val isSuperAdmin: Boolean,
    @SerialName("last_activity")
    val lastActivity: Int = 0,
    val location: String,
    @SerialName("message_count")
    val messageCount: Int,
    @SerialName("push_on_conversation")
    val pushOnConversation: Boolean,
    @SerialName("reaction_score")
    val reactionScore: Int,
    @SerialName("receive_admin_email")
    val receiveAdminEmail: Boolean,
    @SerialName("register_date")
    val registerDate: Int,
    @SerialName("secondary_group_ids")
    val secondaryGroupIds: List<Int>,
    @SerialName("show_dob_date")
    val showDobDate: Boolean,
    @SerialName("show_dob_year")
    val showDobYear: Boolean,
    val signature: String,
    val timezone: String,
    @SerialName("trophy_points")
    val trophyPoints: Int,
    @SerialName("usa_tfa")
    val usaTfa: Boolean,
    @SerialName("user_group_id")
    val userGroupId: Int,
    @SerialName("user_id")
    val userId: Int,
    @SerialName("user_state")
    val userState: String,
    @SerialName("user_title")
    val userTitle: String,
    val username: String,
    val visible: Boolean,
    val website: String,
    @SerialName("hdnca_language_id")
    val hdncaLanguageId: Int
) {
    // Recomputed from userState on each access. For example, "email_confirm" makes this true and
    // the other two flags false. A state matching none of the three strings leaves all three
    // false.
    val isAwaitingEmailConfirmation get(): Boolean = userState == "email_confirm"

    // True only when userState is exactly "moderated"; the comparison is case-sensitive.
    val isAwaitingManualApproval get(): Boolean = userState  == "moderated"

    // Only the exact string "valid" counts, so "Valid" or a padded " valid" gives false.
    val isValid get(): Boolean = userState == "valid"
}
