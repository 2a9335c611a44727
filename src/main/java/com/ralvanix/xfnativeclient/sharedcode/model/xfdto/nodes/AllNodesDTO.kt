/*
 * Maps a JSON object's "nodes_flat" array to a list of NodesFlatDTO entries through
 * kotlinx.serialization.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.nodes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AllNodesDTO(
    @SerialName("nodes_flat")
    val nodesFlat: List<NodesFlatDTO>,
)
