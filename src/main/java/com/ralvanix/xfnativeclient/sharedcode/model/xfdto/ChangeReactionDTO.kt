/*
 * Serializable reaction state read from snake_case keys; neither field has a default, so decoding
 * fails when either key is missing.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeReactionDTO(
    @SerialName("has_reaction")
    var hasReaction: Boolean,
    @SerialName("reaction_score")
    var reactionScore: Int
)
