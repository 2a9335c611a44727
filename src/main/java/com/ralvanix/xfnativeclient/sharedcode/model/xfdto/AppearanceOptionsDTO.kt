/*
 * Holds appearance settings decoded from JSON via kotlinx.serialization.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * default_language_id has no default, so decoding needs it as an integer.
 */
@Serializable
data class AppearanceOptionsDTO(
    @SerialName(value = "default_language_id") val defaultLanguageId: Int
)
