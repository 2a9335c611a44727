/*
 * Serializable holder for one page of threads together with its pagination details.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.Serializable

@Serializable
data class ThreadsDTO(
    val pagination: PaginationDTO,
    val threads: List<ThreadDTO>
)
