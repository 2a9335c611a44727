/*
 * Serializable set of five avatar URL strings; each defaults to empty when the decoded input omits
 * it.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.Serializable

@Serializable
data class AvatarUrlsDTO(
    val h: String = "",
    val l: String = "",
    val m: String = "",
    val o: String = "",
    val s: String = ""
)
