/*
 * Serializable data holder with one Boolean field saying whether a token is valid.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth

import kotlinx.serialization.Serializable

@Serializable
data class TokenValidityTransporter(
    val isTokenValid: Boolean
)
