/*
 * Shows user alerts in a RecyclerView list, with ListAdapter diffing through
 * NotificationDiffCallback. Each row gets a NotificationViewHolder that holds the selection
 * callback. A Bundle payload goes to a partial bind, and anything else to a full bind of the
 * current item.
 */
package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.ui.binding.ListItemAlertBinding

import com.ralvanix.xfnativeclient.App

import forum.model.UserAlert

class NotificationAdapter(
    private val onUserAlertSelected: (UserAlert) -> Unit,
) : ListAdapter<UserAlert, NotificationViewHolder>(
    NotificationDiffCallback()
) {

    init {
        App.accessor.appComponent.inject(this)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: NotificationViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked: an empty list, or a first entry that is not a Bundle,
        // falls back to a full rebind.
        if (payloads.isNotEmpty() && payloads[0] is Bundle) {
            val bundle = payloads[0] as Bundle
            holder.bindPayload(bundle)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val itemBinding =
            ListItemAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(
            itemBinding,
            onUserAlertSelected
        )
    }

    override fun getItemCount() = currentList.size
}
