package app.diff

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.ralvanix.xfnativeclient.base.BaseActivity
import forum.model.ThreadView

/**
 * Thread rows of a forum or home tab. Every row has the view type [nativeAdFrequency], which each
 * holder hands to its ad banner; binding the last row asks for the next page.
 */
class ThreadListAdapter(
    private val nativeAdFrequency: Int,
    private val retryCallback: () -> Unit,
    private val shareCallback: (ThreadView) -> Unit,
    private val watchCallback: (ThreadView) -> Unit,
    private val youtubeObserveCallback: (YouTubePlayerView) -> Unit,
    private val youtubeFullScreenCallback: (String) -> Unit,
    private val threadSelectedCallback: (ThreadView) -> Unit,
    private val reactionCallback: (ThreadView) -> Unit,
    private val endOfListCallback: () -> Unit,
    private val activity: BaseActivity
) : ListAdapter<ThreadView, ThreadViewHolder>(ThreadItemDiffCallback()) {

    /** Players reported by the holders, released together in [release]. */
    private val players = mutableListOf<ExoPlayer>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreadViewHolder {
        return ThreadViewHolder.create(
            viewType,
            parent,
            shareCallback,
            watchCallback,
            youtubeObserveCallback,
            threadSelectedCallback,
            reactionCallback,
            { player -> player?.let { players.add(it) } },
            youtubeFullScreenCallback,
            activity
        )
    }

    override fun onBindViewHolder(holder: ThreadViewHolder, position: Int) {
        holder.bind(getItem(position), position)
        if (position == itemCount - 1) {
            endOfListCallback()
        }
    }

    override fun onBindViewHolder(holder: ThreadViewHolder, position: Int, payloads: MutableList<Any>) {
        // A Bundle from ThreadItemDiffCallback updates the reaction or watch state only.
        if (payloads.isNotEmpty() && payloads[0] is Bundle) {
            holder.restoreFromBundle(payloads[0] as Bundle)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemViewType(position: Int): Int = nativeAdFrequency

    override fun getItemCount(): Int = currentList.size

    fun release() {
        players.forEach { it.release() }
        players.clear()
    }
}
