/*
 * Maps one node record from JSON with snake_case keys onto camelCase properties, defaulting
 * breadcrumb, description and the extra field when their keys are absent.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.nodes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails with a missing-field error if any property without a default is absent, including
 * the nullable nodeName and typeData.
 */
@Serializable
data class NodeDTO (
    val breadcrumb: List<BreadcrumbDTO> = listOf(),
    val description: String = "",
    @SerialName("display_in_list")
    val displayInList: Boolean,
    @SerialName("display_order")
    val displayOrder: Int,
    @SerialName("node_id")
    val nodeId: Int,
    @SerialName("node_name")
    val nodeName: String?,
    @SerialName("node_type_id")
    val nodeTypeId: String,
    @SerialName("parent_node_id")
    val parentNodeId: Int,
    val title: String,
    @SerialName("type_data")
    val typeData: TypeDataDTO?,
    @SerialName("hdnca_extra")
    val hdncaExtra: NodeExtra? = null
)
