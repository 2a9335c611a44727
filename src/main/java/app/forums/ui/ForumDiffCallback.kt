/*
 * Tells a list differ how to match forum nodes by id, when a matched node needs redrawing, and
 * when only its watched flag changed so the row can be patched instead of rebound.
 */
package app.forums.ui

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import forum.model.Node

class ForumDiffCallback : DiffUtil.ItemCallback<Node>() {
    override fun areItemsTheSame(oldItem: Node, newItem: Node): Boolean {
        return oldItem.nodeId == newItem.nodeId
    }

    override fun areContentsTheSame(oldItem: Node, newItem: Node): Boolean {
        return oldItem.title == newItem.title &&
                oldItem.isWatched == newItem.isWatched &&
                oldItem.nodeDescription == newItem.nodeDescription &&
                oldItem.messageCount == newItem.messageCount &&
                oldItem.discussionCount == newItem.discussionCount &&
                oldItem.unread == newItem.unread
    }

    override fun getChangePayload(oldItem: Node, newItem: Node): Any? {
        // The payload is sent only when isWatched is the one compared field that differs; if, say,
        // unread also changed, super returns null and the adapter does a full bind.
        return if (oldItem.isWatched != newItem.isWatched &&
                oldItem.title == newItem.title &&
                oldItem.nodeDescription == newItem.nodeDescription &&
                oldItem.messageCount == newItem.messageCount &&
                oldItem.discussionCount == newItem.discussionCount &&
                oldItem.unread == newItem.unread
        ) {
            Bundle().apply {
                putBoolean("isWatched", newItem.isWatched)
            }
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}
