/*
 * Displays one conversation message row: its date, author, avatar, attachments and ads, plus the
 * conversation title and participants on the first row only. Child views are looked up once, when
 * the holder is created. The init block then injects dependencies and installs the web view
 * client. bind must run for each position and overwrites every view it touches, so recycled rows
 * show no leftovers. Attachment building goes through PostViewHelper, which receives the YouTube,
 * ExoPlayer and full-screen callbacks given to create.
 */
package app.conversation.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import admob.DefaultAdmobGeneralHelper
import callbacks.AttachmentCallback
import app.prefs.Translator
import app.webview.HtmlRenderer
import com.google.android.exoplayer2.ExoPlayer
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper
import com.ralvanix.xfnativeclient.helpers.PostViewHelper
import com.ralvanix.xfnativeclient.infrastructure.CustomWebViewClientProvider
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter
import com.laequitacion.app.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import forum.model.Conversation
import forum.model.ConversationMessage
import javax.inject.Inject

class ConversationMessageViewHolder(
  private val view: View,
  private val youtubeObserveCallback: (YouTubePlayerView) -> Unit,
  private val youtubeFullScreenCallback: (String) -> Unit,
  private val sharePostCallback: (ConversationMessage) -> Unit,
  private val onReactionClickedCallback: (ConversationMessage) -> Unit,
  private val onExoplayerCreated: (ExoPlayer) -> (Unit),
  private var onFullScreenRequestedCallback: AttachmentCallback
) : RecyclerView.ViewHolder(view) {

  /**
   * These initializers run before the init block because they come first in the class body, so
   * webView is already set when init uses it.
   */
  private val titleView: TextView =
    view.findViewById(R.id.ListItemConversationMessageTitle)
  private val participantsView: TextView =
    view.findViewById(R.id.ListItemConversationMessageParticipants)
  private val webView: WebView =
    view.findViewById(R.id.ListItemConversationMessageWebView)
  private val dateView: TextView =
    view.findViewById(R.id.ListItemConversationMessageStartDate)
  private val usernameView: TextView =
    view.findViewById(R.id.ListItemConversationMessageUsername)
  private val avatarView: ImageView =
    view.findViewById(R.id.ListItemConversationMessageUserAvatar)
  private val dynamicContainer: LinearLayout =
    view.findViewById(R.id.ListItemConversationMessageDinamicContainer)
  private val attachmentsContainer: View =
    view.findViewById(R.id.HorizontalAttachmentsContainer)
  private val TAG = ConversationMessageViewHolder::class.java.simpleName

  /**
   * These are replaced on every bind, so they always hold the row's latest message and
   * conversation.
   */
  private var currentMessage: ConversationMessage? = null
  private var conversation: Conversation? = null

  init {
    // Injection has to happen before the next line, which reads the lateinit
    // customWebViewClientProvider and would throw if it were still unset.
    App.accessor.appComponent.inject(this)
    webView.webViewClient = this.customWebViewClientProvider.getWebViewClient()
  }

  @Inject
  lateinit var renderHelper: PostViewHelper

  @Inject
  lateinit var customWebViewClientProvider: CustomWebViewClientProvider

  @Inject
  lateinit var videoEmbedHelper: Translator

  @Inject
  lateinit var adMobUIRenderer: AdsBannerHelper

  @Inject
  lateinit var sharedHelper: JsonConverter

  @Inject
  lateinit var dateToolsKN: DateFormatter

  @Inject
  lateinit var htmlRenderer: HtmlRenderer

  private fun bindParticipants(conversationEntity: Conversation) {
    // The participants line is built by htmlRenderer from the whole Conversation, not from the
    // current message.
    val participantsText = htmlRenderer.buildConversationTitle(conversationEntity)
    participantsView.text = participantsText
  }

  private fun bindTitle(conversationEntity: Conversation) {
    titleView.text = conversationEntity.title
  }

  @SuppressLint("SetJavaScriptEnabled")
  fun bind(
    message: ConversationMessage,
    conversation: Conversation,
    position: Int
  ) {
    this.conversation = conversation
    this.currentMessage = message

    // Only position 0 shows the conversation header. Other rows set it to GONE so it takes no
    // space. The explicit hide is needed because a recycled holder may have shown the header
    // before.
    if (position == 0) {
      titleView.visibility = View.VISIBLE
      participantsView.visibility = View.VISIBLE
      bindTitle(conversation)
      bindParticipants(conversation)
    } else {
      titleView.visibility = View.GONE
      participantsView.visibility = View.GONE
    }

    // The message date is stored as a number and turned into display text by the injected
    // DateFormatter.
    dateView.text = dateToolsKN.formatDateFromInt(message.messageDate)
    usernameView.text = message.username

    renderHelper.loadAvatarFromJson(message.user, avatarView)

    // Views are built from the companion message and the attachments into dynamicContainer. The
    // result is then passed to addAttachments together with attachmentsContainer.
    // onExoplayerCreated is passed to both calls; in the adapter it adds each player to the list
    // that releasePlayers frees.
    val attachments = renderHelper.buildAttachmentViews(
      message.companionMessage,
      message.attachments,
      dynamicContainer,
      youtubeObserveCallback,
      youtubeFullScreenCallback,
      onExoplayerCreated,
      onFullScreenRequestedCallback
    )

    renderHelper.addAttachments(
      message.attachments,
      attachments,
      attachmentsContainer,
      onExoplayerCreated,
      onFullScreenRequestedCallback
    )

    // The row's position is passed, so whether and how an ad is shown can depend on the row index.
    adMobUIRenderer.bindAds(view, position, DefaultAdmobGeneralHelper.adsConfig())
  }

  /**
   * Because this is empty, a payload rebind leaves every view showing what the last full bind set.
   */
  fun restoreState(bundle: Bundle) {
    // Nothing to restore on partial rebinds
  }

  companion object {
    fun create(
      parent: ViewGroup,
      youtubeObserveCallback: (YouTubePlayerView) -> Unit,
      youtubeFullScreenCallback: (String) -> Unit,
      sharePostCallback: (ConversationMessage) -> Unit,
      onReactionClickedCallback: (ConversationMessage) -> Unit,
      onExoplayerCreated: (ExoPlayer) -> (Unit),
      onFullScreenRequestedCallback: AttachmentCallback
    ): ConversationMessageViewHolder {
      // attachToRoot is false because RecyclerView adds the row view to the parent itself.
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.list_item_conversation_message, parent, false)
      return ConversationMessageViewHolder(
        view,
        youtubeObserveCallback,
        youtubeFullScreenCallback,
        sharePostCallback,
        onReactionClickedCallback,
        onExoplayerCreated,
        onFullScreenRequestedCallback
      )
    }
  }
}
