/*
 * Decodes a phrase's JSON object, reading phrase_text into phraseText and title by name.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.language

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhraseDTO(
    @SerialName("phrase_text")
    val phraseText: String,
    val title: String
)
