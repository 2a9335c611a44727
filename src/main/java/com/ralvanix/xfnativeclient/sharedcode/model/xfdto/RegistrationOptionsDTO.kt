/*
 * Holds registration settings decoded with kotlinx.serialization; the JSON key require_dob fills
 * requireDob, and both fields are required.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegistrationOptionsDTO (
    val enabled: Boolean,
    @SerialName("require_dob") val requireDob: Boolean,
)
