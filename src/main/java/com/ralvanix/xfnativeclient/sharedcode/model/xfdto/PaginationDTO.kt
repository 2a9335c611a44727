/*
 * Paging data of a list response. The snake_case JSON keys map onto camelCase properties, and no
 * field has a default, so each must be present in the JSON.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaginationDTO(
    @SerialName("current_page") val currentPage: Int,
    @SerialName("last_page") val lastPage: Int,
    @SerialName("per_page") val perPage: Int,
    val shown: Int,
    val total: Int
)
