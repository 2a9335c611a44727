/*
 * Answer to postThread: a success flag and a required thread object.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.Serializable

@Serializable
data class PostThreadResultDTO(
    val success: Boolean,
    val thread: ThreadDTO,
)
