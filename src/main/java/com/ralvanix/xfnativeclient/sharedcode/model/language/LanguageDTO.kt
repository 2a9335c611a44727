/*
 * Serializable language record that pairs an id, code and title with its phrase list and a text
 * direction.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.language

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If text_direction is missing from the decoded input, kotlinx.serialization uses the default RTL.
 */
@Serializable
data class LanguageDTO(
    @SerialName("code")
    val code: String,
    @SerialName("id")
    val id: Int,
    @SerialName("phrases")
    val phrases: List<PhraseDTO>,
    @SerialName("title")
    val title: String,
    @SerialName("text_direction")
    val textDirection: String = "RTL"
)
