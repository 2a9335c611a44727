package conversation.list

import androidx.recyclerview.widget.DiffUtil
import forum.model.Conversation

/**
 * Conversation Diff Callback
 * Used by the list adapter to determine whether items have been
 * added, removed or changed when a new list is submitted.
 */
class ConversationDiffCallback : DiffUtil.ItemCallback<Conversation>() {

    /**
     * Called to check whether two objects represent the same Item,
     * here by comparing their conversation ids.
     */
    override fun areItemsTheSame(oldItem: Conversation, newItem: Conversation): Boolean {
        val p = oldItem.conversationId == newItem.conversationId
        return p
    }

    /**
     * Called only for items that represent the same Item; their contents are
     * considered unchanged when title and starred state match.
     */
    override fun areContentsTheSame(oldItem: Conversation, newItem: Conversation): Boolean {
        // Changes in other fields, such as startDate or username, count as unchanged and do not
        // refresh the row.
        return oldItem.title == newItem.title && oldItem.isStarred == newItem.isStarred
    }

    override fun getChangePayload(oldItem: Conversation, newItem: Conversation): Any? {
        // The default returns null, so changed rows arrive without a payload and the adapter
        // rebinds them in full.
        return super.getChangePayload(oldItem, newItem)
    }
}
