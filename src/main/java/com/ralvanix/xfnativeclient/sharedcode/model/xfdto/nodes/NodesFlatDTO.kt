/*
 * Pairs a node with its depth; both fields are required when decoding.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.nodes

import kotlinx.serialization.Serializable

@Serializable
data class NodesFlatDTO(
    val depth: Int,
    val node: NodeDTO
)
