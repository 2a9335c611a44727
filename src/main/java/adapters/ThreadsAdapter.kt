/*
 * Displays ThreadView rows through ListAdapter, with ThreadItemDiffCallback deciding what changed.
 * ThreadViewHolder.create builds each holder from the constructor callbacks, and each ExoPlayer a
 * holder reports is kept in players until release frees them. A full bind fills the row and checks
 * for the last position. A Bundle payload restores holder state in place instead.
 */
package adapters

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.diff.ThreadItemDiffCallback
import app.diff.ThreadViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.ralvanix.xfnativeclient.base.BaseActivity
import forum.model.ThreadView

/**
 * Threads found by a search: the thread rows without share, watch or reaction actions. Binding
 * the last row calls [loadMorePosts]; attachments open full screen through [lifecycleOwner].
 */
class ThreadsAdapter(
    private val loadMorePosts: () -> Unit,
    private val initCast: (YouTubePlayerView) -> Unit,
    private val onYoutubePostClicked: (String) -> Unit,
    private val onThreadClick: (ThreadView) -> Unit,
    private val lifecycleOwner: BaseActivity
) : ListAdapter<ThreadView, ThreadViewHolder>(ThreadItemDiffCallback()) {

    /**
     * Nothing removes entries here except release, so the list grows with every player any holder
     * reports.
     */
    private val players = mutableListOf<ExoPlayer>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreadViewHolder {
        // getItemViewType is not overridden, so viewType is RecyclerView's default 0. The player
        // callback drops nulls, so only real players are stored.
        return ThreadViewHolder.create(
            viewType = viewType,
            parent = parent,
            youtubeObserveCallback = initCast,
            onThreadSelectedCallback = onThreadClick,
            onExoplayerCreatedCallback = { player -> player?.let { players.add(it) } },
            youtubeFullScreenCallback = onYoutubePostClicked,
            fullScreenRequestedCallback = lifecycleOwner
        )
    }

    override fun onBindViewHolder(holder: ThreadViewHolder, position: Int) {
        holder.bind(getItem(position), position)
        // With 20 rows, binding index 19 calls loadMorePosts. It fires again each time that last
        // row is fully bound anew.
        if (position == itemCount - 1) {
            loadMorePosts()
        }
    }

    override fun onBindViewHolder(holder: ThreadViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is examined. A Bundle skips the full bind and the last-row check;
        // no payload or any other kind falls back to a full bind.
        if (payloads.isNotEmpty() && payloads[0] is Bundle) {
            holder.restoreFromBundle(payloads[0] as Bundle)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int = currentList.size

    /**
     * Releases every stored player, then empties the list, so a second call finds nothing to
     * release.
     */
    fun release() {
        players.forEach { it.release() }
        players.clear()
    }
}
