package app.conversation.ui

import androidx.recyclerview.widget.DiffUtil
import forum.model.ConversationMessage

/**
 * Rows are the same message when their ids match; a changed text, reaction score or reacted state
 * rebinds the row in full (no payload).
 */
class ConversationMessageDiffCallback : DiffUtil.ItemCallback<ConversationMessage>() {

    override fun areItemsTheSame(oldItem: ConversationMessage, newItem: ConversationMessage): Boolean {
        return oldItem.messageId == newItem.messageId
    }

    override fun areContentsTheSame(oldItem: ConversationMessage, newItem: ConversationMessage): Boolean {
        return oldItem.message == newItem.message &&
                oldItem.reactionScore == newItem.reactionScore &&
                oldItem.isReactedTo == newItem.isReactedTo &&
                oldItem.attachments == newItem.attachments
    }
}
