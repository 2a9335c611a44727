/*
 * Serializable wrapper pairing a success flag with one PostDTO; decoding requires both fields.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts

import kotlinx.serialization.Serializable

@Serializable
data class PostTransporter(
    val success: Boolean,
    val post: PostDTO,
){
}
