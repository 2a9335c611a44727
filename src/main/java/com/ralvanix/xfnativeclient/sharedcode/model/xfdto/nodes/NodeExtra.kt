/*
 * Per-node counters and watch flag, decoded from snake_case JSON keys.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.nodes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent unread or is_watched keys fall back to defaults, but both counts are required.
 */
@Serializable
data class NodeExtra(
    val unread: Int = 0,

    @SerialName("discussion_count")
    val discussionCount: Int,

    @SerialName("message_count")
    val messageCount: Int,

    @SerialName("is_watched")
    val isWatched: Boolean = false
)
