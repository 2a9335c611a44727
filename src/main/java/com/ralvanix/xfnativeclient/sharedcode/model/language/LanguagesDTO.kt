/*
 * Decodes JSON holding an integer last_update and a languages array of LanguageDTO entries.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.language

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanguagesDTO(
    @SerialName("last_update")
    val lastUpdate: Int,
    val languages: List<LanguageDTO>
)
