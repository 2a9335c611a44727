/*
 * Shows Conversation items in a RecyclerView and lets ListAdapter work out list changes with
 * ConversationDiffCallback. Every position uses the one conversation layout. Holders come from
 * ConversationViewHolder.create. Binding either fills the whole row or hands a Bundle payload to
 * the holder for a partial update. Row clicks reach onConversationSelected through the holder.
 */
package conversation.list

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.laequitacion.app.R
import forum.model.Conversation

class ConversationAdapter(
        private val retryCallback: () -> Unit,
        private val onConversationSelected: (Conversation) -> Unit
) : ListAdapter<Conversation, ConversationViewHolder>(ConversationDiffCallback()) {

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.list_item_conversation -> {
                val item: Conversation = currentList[position]
                holder.bind(item, position)
            }
        }
    }

    // A Bundle payload updates part of the view; anything else rebinds the whole item.
    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is checked. Any later payloads are ignored, and an empty list or
        // a non-Bundle first payload falls through to the full bind.
        if (payloads.isNotEmpty()) {
            val item = payloads[0]
            if (item is Bundle) {
                holder.updateFromPayload(item)
                return
            }
        }
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        return when (viewType) {
            R.layout.list_item_conversation -> ConversationViewHolder.create(parent, onConversationSelected)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun getItemCount() = currentList.size

    /**
     * The layout id doubles as the view type, so onCreateViewHolder only ever gets this value from
     * this adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.list_item_conversation
    }
}
