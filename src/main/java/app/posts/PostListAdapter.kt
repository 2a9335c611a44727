/*
 * Displays one thread's PostView rows through ListAdapter, with the nested PostDiffCallback
 * deciding what changed. PostViewHolder.create builds each holder from the constructor callbacks
 * and oldFirst, and players collects every ExoPlayer a holder reports until release frees them. A
 * full bind hands the holder the post, the thread, the position and oldFirst. A reaction-only
 * change instead arrives as a Bundle and updates the score in place.
 */
package app.posts

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import callbacks.AttachmentCallback
import com.google.android.exoplayer2.ExoPlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import forum.model.PostView
import forum.model.ThreadView

/**
 * Posts of one thread; the first row also carries the thread header and the order toggle.
 * Binding the last row asks for the next page.
 */
class PostListAdapter(
    private val thread: ThreadView,
    private val retryCallback: () -> Unit,
    private val youtubeObserveCallback: (YouTubePlayerView) -> Unit,
    private val youtubeFullScreenCallback: (String) -> Unit,
    private val sharePostCallback: (PostView) -> Unit,
    private val onReactionClickedCallback: (PostView) -> Unit,
    private val onReportClickedCallback: (PostView) -> Unit,
    private val onIgnoreUserClickedCallback: (PostView) -> Unit,
    private val onUnIgnoreUserClickedCallback: (PostView) -> Unit,
    private val onPostsOrderChangedCallback: (Boolean) -> Unit,
    private val oldFirst: Boolean,
    private val endOfListCallback: () -> Unit,
    private val onFullScreenRequested: AttachmentCallback
) : ListAdapter<PostView, PostViewHolder>(PostDiffCallback()) {

    /**
     * Nothing removes entries here except release.
     */
    private val players = mutableListOf<ExoPlayer>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        // There is a single row type, so viewType is not passed on. Reported players are added as
        // they come.
        return PostViewHolder.create(
            parent,
            youtubeObserveCallback,
            youtubeFullScreenCallback,
            sharePostCallback,
            onReactionClickedCallback,
            onReportClickedCallback,
            onIgnoreUserClickedCallback,
            onUnIgnoreUserClickedCallback,
            onPostsOrderChangedCallback,
            { player -> players.add(player) },
            oldFirst,
            onFullScreenRequested
        )
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        // oldFirst is a constructor value, so every bind hands the holder the same order flag.
        holder.bind(getItem(position), thread, position, oldFirst)
        // With 20 posts, binding index 19 calls endOfListCallback. A later full bind of that row
        // calls it again.
        if (position == itemCount - 1) {
            endOfListCallback()
        }
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only payloads[0] is read. The Bundle comes from getChangePayload; no payload or any
        // other kind leads to a full bind, including the last-row check.
        if (payloads.isNotEmpty() && payloads[0] is Bundle) {
            holder.restoreReactionScore(payloads[0] as Bundle)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int = currentList.size

    /**
     * Releases each stored player and clears the list, so a second call releases nothing.
     */
    fun release() {
        players.forEach { it.release() }
        players.clear()
    }

    private class PostDiffCallback : DiffUtil.ItemCallback<PostView>() {
        /**
         * Rows with the same postId count as one post, so an edited post is updated in place
         * rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: PostView, newItem: PostView) = oldItem.postId == newItem.postId

        /**
         * A difference in any of these four fields makes the row redraw. Differences elsewhere
         * leave it untouched.
         */
        override fun areContentsTheSame(oldItem: PostView, newItem: PostView) =
            oldItem.messageRendered == newItem.messageRendered &&
                    oldItem.reactionScore == newItem.reactionScore &&
                    oldItem.isReactedTo == newItem.isReactedTo &&
                    oldItem.isUserIgnored == newItem.isUserIgnored

        // A change to the reaction alone only updates the score in place (PostViewHolder.restoreReactionScore).
        override fun getChangePayload(oldItem: PostView, newItem: PostView): Any? =
            if (oldItem.messageRendered == newItem.messageRendered &&
                oldItem.isUserIgnored == newItem.isUserIgnored &&
                (oldItem.reactionScore != newItem.reactionScore || oldItem.isReactedTo != newItem.isReactedTo)
            ) {
                // Suppose only the score goes from 3 to 4, with the text and ignore state
                // unchanged. The payload then carries reactionScore 4 and the current isReactedTo.
                // A changed messageRendered yields null instead, so the row is fully rebound.
                Bundle().apply {
                    // restoreReactionScore receives this Bundle, so these two keys are what it is
                    // given.
                    putInt("reactionScore", newItem.reactionScore)
                    putBoolean("isReactedTo", newItem.isReactedTo)
                }
            } else null
    }
}
