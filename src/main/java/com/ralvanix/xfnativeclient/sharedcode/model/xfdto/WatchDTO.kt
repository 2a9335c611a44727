/*
 * Serializable holder for a single watch flag, read from the JSON key is_watching.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WatchDTO(
    @SerialName("is_watching")
    val isWatching: Boolean
)
