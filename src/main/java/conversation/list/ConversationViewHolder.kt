/*
 * Fills one conversation row with the title, starter name, formatted start date, participants text
 * and avatar, plus an ad slot for the row's position. The helper fields are injected from the app
 * component in init, so they are ready before bind uses them. bind must run before the row is
 * clicked, since the click listener reads the conversation that bind stores. create inflates the
 * row layout without attaching it and wraps it in a new holder.
 */
package conversation.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import globals.GlobalVariables
import app.prefs.Translator
import app.webview.HtmlRenderer
import admob.DefaultAdmobGeneralHelper
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper
import com.ralvanix.xfnativeclient.helpers.PostViewHelper
import com.ralvanix.xfnativeclient.infrastructure.CustomWebViewClientProvider
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter
import com.laequitacion.app.R
import forum.model.Conversation
import android.os.Bundle
import javax.inject.Inject

class ConversationViewHolder(
        private val view: View,
        val onConversationSelected: (Conversation) -> Unit
) : RecyclerView.ViewHolder(view) {

    @Inject
    lateinit var renderHelper: PostViewHelper

    @Inject
    lateinit var htmlRendererKN: HtmlRenderer

    @Inject
    lateinit var conversationHelper: Translator

    @Inject
    lateinit var webViewClientProvider: CustomWebViewClientProvider

    @Inject
    lateinit var adMobUIRenderer: AdsBannerHelper

    @Inject
    lateinit var sharedHelper: JsonConverter

    @Inject
    lateinit var dateToolsKN: DateFormatter

    @Inject
    lateinit var globalVariables: GlobalVariables

    private lateinit var conversation: Conversation
    /**
     * Each view is looked up once per holder and reused on every rebind.
     */
    private val titleView: TextView = view.findViewById(R.id.ListItemConversationTitle)
    private val participantsView: TextView = view.findViewById(R.id.ListItemConversationParticipants)
    private val startDateView: TextView = view.findViewById(R.id.ListItemConversationStartDate)
    private val starterView: TextView = view.findViewById(R.id.ListItemConversationStarter)
    private val avatarView: ImageView = view.findViewById(R.id.ListItemConversationUserAvatar)

    private val tag = ConversationViewHolder::class.simpleName

    init {
        // Injection runs during construction, before any bind call can reach the lateinit helpers.
        App.accessor.appComponent.inject(this)
        // There is one listener per holder. It reads the conversation field when clicked, so after
        // a rebind it reports the newly bound item.
        view.setOnClickListener {
            onConversationSelected(conversation)
        }
    }

    private fun bindAvatar(item: Conversation) {
        renderHelper.loadAvatarFromJson(item.starter, avatarView)
    }

    private fun bindStartDate(item: Conversation) {
        startDateView.text = dateToolsKN.formatDateFromInt(item.startDate)
    }

    private fun bindParticipants(conversation: Conversation) {
        val participants = htmlRendererKN.buildConversationTitle(conversation)
        participantsView.text = participants
    }

    private fun bindStarter(item: Conversation) {
        starterView.text = item.username
    }

    private fun bindTitle(item: Conversation) {
        titleView.text = item.title
        // When the global flag is on, the id is appended, e.g. title "Hello" with id 42 shows
        // "Hello (42)".
        if (globalVariables.shouldShowId()) {
            titleView.text = item.title + " (${item.conversationId})"
        }
    }

    private fun bindExtras(item: Conversation) {

    }

    fun bind(conversation: Conversation, position: Int) {
        this.conversation = conversation
        bindAvatar(conversation)
        bindStarter(conversation)
        bindStartDate(conversation)
        bindTitle(conversation)
        bindExtras(conversation)
        bindParticipants(conversation)
        // The ad helper gets the root view, the adapter position passed into bind and the ad
        // config.
        adMobUIRenderer.bindAds(view, position, DefaultAdmobGeneralHelper.adsConfig())
    }

    fun updateFromPayload(bundle: Bundle) {
    }

    companion object {
        fun create(parent: ViewGroup, onConversationSelected: (Conversation) -> Unit): ConversationViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself, while the parent
            // is still passed so the layout params are resolved against it.
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_conversation, parent, false)
            return ConversationViewHolder(view, onConversationSelected)
        }
    }
}
