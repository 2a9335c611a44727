/*
 * Serializable page of posts: the PaginationDTO details alongside the list of PostDTO entries,
 * both required when decoding.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.PaginationDTO
import kotlinx.serialization.Serializable

@Serializable
data class PostsDTO(
    val pagination: PaginationDTO,
    val posts: List<PostDTO>
    )
