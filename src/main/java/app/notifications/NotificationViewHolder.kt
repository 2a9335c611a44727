/*
 * Binds one user alert row: the injected PostViewHelper paints the body text, avatar and date, and
 * a tap hands the alert to the selection callback.
 */
package app.notifications

import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.prefs.Translator
import app.ui.binding.ListItemAlertBinding

import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.helpers.PostViewHelper

import forum.model.UserAlert

import javax.inject.Inject

class NotificationViewHolder(
    binding: ListItemAlertBinding,
    private val onUserAlertSelected: (UserAlert) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private val bodyText = binding.ListItemNotificationBody
    private val dateText = binding.ListItemNotificationDate
    private val iconView: ImageView = binding.ListItemNotificationIcon

    @Inject
    lateinit var renderHelper: PostViewHelper

    @Inject
    lateinit var settings: Translator

    init {
        // Fills the @Inject fields when the holder is built, because bind uses renderHelper and a
        // lateinit field throws if it is read before being set.
        App.accessor.appComponent.inject(this)
    }

    fun bind(item: UserAlert) {
        val ctx = bodyText.context
        bodyText.text = item.alertText

        renderHelper.loadAvatarFromJson(item.user, iconView)

        renderHelper.paintDate(item.eventDate, dateText)
        // The listener is set again on every bind, so a recycled row reports the alert it now
        // shows.
        itemView.setOnClickListener {
            onUserAlertSelected(item)
        }
    }

    fun bindPayload(bundle: Bundle) {

    }
}
