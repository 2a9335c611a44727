/*
 * Serializable holder for one mutable success flag, read from JSON.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.Serializable

@Serializable
data class ResultDTO(
    var success: Boolean
)
