/*
 * Serializable single-field payload that carries one key string.
 */
package com.ralvanix.xfnativeclient.sharedcode.model

import kotlinx.serialization.Serializable

@Serializable
data class NewKeyDTO(
    val key: String
)
