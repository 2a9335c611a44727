/*
 * Shows the messages of one conversation in a RecyclerView, with every row built from the same
 * message layout. onCreateViewHolder builds each holder through
 * ConversationMessageViewHolder.create and hands it the constructor callbacks, plus a callback
 * that adds each reported ExoPlayer to players. Those players stay in the list until
 * releasePlayers releases them all. A bind with a Bundle payload goes to the holder's
 * restoreState, and any other bind fills the whole row and may ask for more data.
 */
package app.conversation.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import callbacks.AttachmentCallback
import com.google.android.exoplayer2.ExoPlayer
import com.laequitacion.app.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import forum.model.Conversation
import forum.model.ConversationMessage

class ConversationMessageAdapter(
  private val conversation: Conversation,
  private val retryCallback: () -> Unit,
  private val youtubeObserveCallback: (YouTubePlayerView) -> Unit,
  private val youtubeFullScreenCallback: (String) -> Unit,
  private val sharePostCallback: (ConversationMessage) -> Unit,
  private val onReactionClickedCallback: (ConversationMessage) -> Unit,
  private val onFullScreenRequestedCallback: AttachmentCallback
) : ListAdapter<ConversationMessage, ConversationMessageViewHolder>(
  ConversationMessageDiffCallback()
) {
  /**
   * Holds players from every holder. Entries are not removed when rows are recycled, only by
   * releasePlayers.
   */
  private val players = mutableListOf<ExoPlayer>()

  override fun onBindViewHolder(
    holder: ConversationMessageViewHolder,
    position: Int
  ) {
    // getItemViewType always returns this one layout, so this branch always matches and the holder
    // is always bound.
    when (getItemViewType(position)) {
      R.layout.list_item_conversation_message -> {
        holder.bind(
          currentList[position],
          this.conversation,
          position
        )
      }
    }
    // Binding the last row asks for the next page of messages.
    if (position == itemCount - 1) {
      // This runs on every bind of the last row, including rebinds after scrolling back, so the
      // callback can be called many times for the same page. With 20 items, each bind of position
      // 19 calls it.
      retryCallback()
    }
  }

  override fun onBindViewHolder(
    holder: ConversationMessageViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // Only the first payload is checked. An empty payload list, or a first payload that is not a
    // Bundle, falls back to a full bind.
    if (payloads.isNotEmpty() && payloads[0] is Bundle) {
      val bundle = payloads[0] as Bundle
      holder.restoreState(bundle)
    } else {
      onBindViewHolder(holder, position)
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ConversationMessageViewHolder {
    return when (viewType) {
      R.layout.list_item_conversation_message -> {
        ConversationMessageViewHolder.create(
          parent,
          youtubeObserveCallback,
          youtubeFullScreenCallback,
          sharePostCallback,
          onReactionClickedCallback,
          { exoPlayer ->
            players.add(exoPlayer)
          },
          onFullScreenRequestedCallback
        )
      }
      else -> throw IllegalArgumentException("unknown view type $viewType")
    }
  }

  /**
   * The list is cleared after release, so calling this again does not release the same players
   * twice.
   */
  fun releasePlayers() {
    players.forEach {
      it.release()
    }
    players.clear()
  }

  /**
   * The count comes from currentList, so it always matches the list last submitted to the
   * ListAdapter.
   */
  override fun getItemCount(): Int {
    return currentList.size
  }

  override fun getItemViewType(position: Int): Int {
    return R.layout.list_item_conversation_message
  }
}
