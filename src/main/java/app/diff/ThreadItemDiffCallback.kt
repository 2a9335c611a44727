/*
 * Tells RecyclerView's DiffUtil how to compare ThreadView items. Items are the same thread when
 * their threadId matches, and their contents match when eight shown fields are equal. When
 * reaction or watch state changes, it builds a Bundle so an adapter can rebind only those parts.
 */
package app.diff

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import forum.model.ThreadView

class ThreadItemDiffCallback : DiffUtil.ItemCallback<ThreadView>() {
    override fun areItemsTheSame(oldItem: ThreadView, newItem: ThreadView): Boolean {
        return oldItem.threadId == newItem.threadId
    }

    /**
     * DiffUtil checks contents only for items whose threadId already matched. Any differing field
     * here marks the item changed and leads to getChangePayload.
     */
    override fun areContentsTheSame(oldItem: ThreadView, newItem: ThreadView): Boolean {
        return oldItem.firstMessage == newItem.firstMessage &&
                oldItem.isUnread == newItem.isUnread &&
                oldItem.isWatching == newItem.isWatching &&
                oldItem.replyCount == newItem.replyCount &&
                oldItem.firstPostReactionScore == newItem.firstPostReactionScore &&
                oldItem.isReactedTo == newItem.isReactedTo &&
                oldItem.id == newItem.id &&
                oldItem.isUserIgnored == newItem.isUserIgnored
    }

    override fun getChangePayload(oldItem: ThreadView, newItem: ThreadView): Any? {
        return when {
            // Reaction changes take priority. If the score goes from 3 to 4 and watching also
            // toggles, the Bundle carries only reactionScore and isReactedTo.
            oldItem.firstPostReactionScore != newItem.firstPostReactionScore ||
                    oldItem.isReactedTo != newItem.isReactedTo -> {
                Bundle().apply {
                    putInt("reactionScore", newItem.firstPostReactionScore)
                    putBoolean("isReactedTo", newItem.isReactedTo)
                }
            }
            // Other changes, such as replyCount, fall to the else branch. There the default
            // ItemCallback payload is null, which means a full rebind.
            oldItem.isWatching != newItem.isWatching -> {
                Bundle().apply {
                    putBoolean("isWatching", newItem.isWatching)
                }
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
