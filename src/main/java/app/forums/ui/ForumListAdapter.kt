/*
 * Feeds a list of forum nodes into rows built by ForumViewHolder, handing both click callbacks to
 * every holder and letting ForumDiffCallback decide between full binds and watched-flag patches.
 */
package app.forums.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ListItemForumBinding
import forum.model.Node

class ForumListAdapter(
    private val onForumSelected: (Node) -> Unit,
    private val onEyeClicked: (Node) -> Unit
) : ListAdapter<Node, ForumViewHolder>(ForumDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForumViewHolder {
        val binding = ListItemForumBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ForumViewHolder(binding, onForumSelected, onEyeClicked)
    }

    override fun onBindViewHolder(holder: ForumViewHolder, position: Int) {
        // getItem reads from the list last submitted to the adapter.
        val forum = getItem(position)
        holder.bind(forum)
    }

    override fun onBindViewHolder(holder: ForumViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is inspected; an empty list or a non-Bundle payload falls back to
        // the full bind.
        if (payloads.isNotEmpty() && payloads[0] is Bundle) {
            holder.applyPartialUpdate(payloads[0] as Bundle)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }
}
