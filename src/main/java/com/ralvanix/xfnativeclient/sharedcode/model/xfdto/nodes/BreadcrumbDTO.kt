/*
 * Holds one breadcrumb entry for kotlinx.serialization: snake_case JSON keys map to camelCase
 * properties, and node_type_id decodes as a String while node_id decodes as an Int.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.nodes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BreadcrumbDTO(
    @SerialName("node_id")
    val nodeId: Int,
    @SerialName("node_type_id")
    val nodeTypeId: String,
    val title: String
)
