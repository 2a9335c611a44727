/*
 * Serializable gender and occupation strings; keys missing from decoded input fall back to the
 * defaults.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.Serializable

@Serializable
data class CustomFieldsDTO(
    val gender: String = "",
    val occupation: String = "",
)
