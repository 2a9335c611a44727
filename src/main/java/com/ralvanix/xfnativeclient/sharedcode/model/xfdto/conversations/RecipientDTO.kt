/*
 * Serializable recipient whose userId and name map to the JSON keys user_id and username.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RecipientDTO(
    @SerialName("user_id")
    val userId: Int,
    @SerialName("username")
    val name: String,
)
