/*
 * Draws one node row, styling it as a clickable forum entry or as a plain header depending on the
 * node type, and runs the ad binding helper on each bind. Injected helpers supply colors, HTML
 * rendering and translated labels, so injection in init has to finish before bind runs. The
 * adapter calls bind for new content and applyPartialUpdate when only the watched flag changed,
 * which recolors the eye icon without touching the rest of the row.
 */
package app.forums.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import admob.DefaultAdmobGeneralHelper
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper
import com.ralvanix.xfnativeclient.helpers.PostViewHelper
import com.laequitacion.app.R
import app.prefs.Translator
import app.ui.binding.ListItemForumBinding
import forum.model.Node
import javax.inject.Inject

class ForumViewHolder(
    binding: ListItemForumBinding,
    private val onForumSelected: (Node) -> Unit,
    private val onEyeClicked: (Node) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    @Inject
    lateinit var renderHelper: PostViewHelper

    @Inject
    lateinit var languageRepositoryKN: Translator

    @Inject
    lateinit var adMobUIRenderer: AdsBannerHelper

    private val titleText: AppCompatTextView = binding.tvNodeTitle
    private val countsText: AppCompatTextView = binding.tvForumCounts
    private val descriptionText: AppCompatTextView = binding.tvForumDescription
    private val eyeIcon: ImageView = binding.imageViewEye
    private val nodeContainer: View = binding.nodeContainer
    private val separator: View = binding.NodeListItemSeparator

    init {
        // Fills the three lateinit fields; reading any of them before this runs would throw.
        App.accessor.appComponent.inject(this)
    }

    fun bind(forum: Node) {
        titleText.text = forum.title
        
        // Case is ignored, so FORUM and Forum also take this branch; every other type becomes a
        // header row.
        if (forum.nodeTypeId.equals("forum", ignoreCase = true)) {
            eyeIcon.visibility = View.VISIBLE
            countsText.visibility = View.VISIBLE
            descriptionText.visibility = View.VISIBLE
            
            nodeContainer.setBackgroundColor(renderHelper.getColor2(R.color.white))
            titleText.setTextColor(renderHelper.getColor2(R.color.black))
            separator.visibility = View.VISIBLE
            
            val discussions = languageRepositoryKN.translate("threads") + ": " + forum.discussionCount
            val unread = languageRepositoryKN.translate("widget.unread_posts") + ": " + forum.unread
            // Shows as label: count, label: count, with both labels looked up through the
            // translator.
            countsText.text = "$discussions, $unread"
            
            descriptionText.text = renderHelper.fromHtml(forum.nodeDescription)
            
            itemView.setOnClickListener {
                onForumSelected(forum)
            }
            
            eyeIcon.setOnClickListener {
                onEyeClicked(forum)
            }
            
            updateWatchedIndicator(forum.isWatched)
        } else {
            // Holders are recycled, so a row that once showed a forum must lose its click listener
            // and extra views here or it would keep acting as that forum.
            itemView.setOnClickListener(null)
            eyeIcon.visibility = View.GONE
            countsText.visibility = View.GONE
            descriptionText.visibility = View.GONE
            
            nodeContainer.setBackgroundColor(renderHelper.getColor2(R.color.primaryColor))
            titleText.setTextColor(renderHelper.getColor2(R.color.white))
            separator.visibility = View.GONE
        }

        // bindingAdapterPosition is the holder's position in the adapter, read at bind time.
        adMobUIRenderer.bindAds(itemView, bindingAdapterPosition, DefaultAdmobGeneralHelper.adsConfig())
    }

    private fun updateWatchedIndicator(isWatched: Boolean) {
        if (isWatched) {
            eyeIcon.setColorFilter(renderHelper.getColor2(R.color.green_500))
        } else {
            eyeIcon.setColorFilter(renderHelper.getColor2(R.color.grey_hdnca))
        }
    }

    fun applyPartialUpdate(payload: Bundle) {
        if (payload.containsKey("isWatched")) {
            updateWatchedIndicator(payload.getBoolean("isWatched"))
        }
    }
}
