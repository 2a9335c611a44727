/*
 * Serializable data holder that kotlinx.serialization encodes and decodes around a single token
 * string.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth

import kotlinx.serialization.Serializable

@Serializable
data class RenewTokenTransporter(
    val token: String
)
