/*
 * Decodes the privacy_policy_url key, which must be present but may hold null.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GDPROptionsDTO(
    @SerialName("privacy_policy_url") val privacyPolicyUrl: String?
)
