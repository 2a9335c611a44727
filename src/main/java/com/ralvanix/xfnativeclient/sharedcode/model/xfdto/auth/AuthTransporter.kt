/*
 * Serializable authentication result holding a success flag, a token and user data.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthTransporter(
    val success: Boolean,
    val token: String,
    val user: OwnUserDTO
)
