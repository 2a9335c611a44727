package app.notifications

import androidx.recyclerview.widget.DiffUtil
import forum.model.UserAlert

/**
 * Rows are the same alert when their alert ids match; a changed text or read state rebinds the
 * row in full (no payload).
 */
class NotificationDiffCallback : DiffUtil.ItemCallback<UserAlert>() {

    override fun areItemsTheSame(oldItem: UserAlert, newItem: UserAlert): Boolean {
        return oldItem.alertId == newItem.alertId
    }

    override fun areContentsTheSame(oldItem: UserAlert, newItem: UserAlert): Boolean {
        return oldItem.alertText == newItem.alertText &&
                oldItem.readDate == newItem.readDate &&
                oldItem.viewDate == newItem.viewDate
    }
}
