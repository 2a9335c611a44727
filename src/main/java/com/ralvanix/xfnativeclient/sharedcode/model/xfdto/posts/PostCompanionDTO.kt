/*
 * Serializable holder for one rendered message string, decoded from the JSON key message_rendered.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts

import kotlinx.serialization.Serializable

@Serializable
data class PostCompanionDTO(
    val message_rendered: String, //text, rendered
    ){}
