/*
 * Serializable holder for a single max value, kept as a string.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error

import kotlinx.serialization.Serializable

@Serializable
data class Params(
    val max: String
)
