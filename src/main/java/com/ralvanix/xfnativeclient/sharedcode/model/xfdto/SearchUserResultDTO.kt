/*
 * Pairs a success flag with a list of UserDTO entries for JSON decoding.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.Serializable

@Serializable
data class SearchUserResultDTO(
    var success: Boolean,
    var users: List<UserDTO>
)
