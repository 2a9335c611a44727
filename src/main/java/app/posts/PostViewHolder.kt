/*
 * Binds one forum post into a RecyclerView row. The holder looks up its child views once, gets its
 * helpers injected in init, and wires the share, report and reaction clicks, which read the post
 * set by the latest bind. On each bind it shows the thread title and reply count only at position
 * 0, hides the body and attachments when the post's user is ignored, and leaves HTML, media and
 * attachment rendering to the render helper. It then attaches ads for that position, while
 * restoreReactionScore lets a caller redraw the reaction footer from a Bundle without a full
 * rebind.
 */
package app.posts

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.prefs.Translator
import admob.DefaultAdmobGeneralHelper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textview.MaterialTextView
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper
import com.ralvanix.xfnativeclient.helpers.PostViewHelper
import com.ralvanix.xfnativeclient.infrastructure.CustomWebViewClientProvider
import com.laequitacion.app.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import callbacks.AttachmentCallback
import forum.model.PostView
import forum.model.ThreadView
import javax.inject.Inject

/**
 * Built through create. Every callback receives the currently bound PostView and leaves the action
 * to the host; the holder itself never changes post state.
 */
class PostViewHolder(
    view: View,
    private val youtubeObserveCallback: (player : YouTubePlayerView) -> Unit,
    private val youtubeFullScreenCallback: (url: String) -> Unit,
    private val sharePostCallback : (postView: PostView) -> Unit,
    private val onReactionClickedCallback : (postView: PostView) -> Unit,
    private val onReportClickedCallback : (postView: PostView) -> Unit,
    private val onIgnoreUserClickedCallback : (postView: PostView) -> Unit,
    private val onUnIgnoreUserClickedCallback : (postView: PostView) -> Unit,
    private val onExoplayerCreated : (player: ExoPlayer) -> Unit,
    private val onPostsOrderChangedCallback: (oldFirst: Boolean) -> Unit,
    private var oldFirst: Boolean,
    private var onFullScreenRequestedCallback : AttachmentCallback,
) : RecyclerView.ViewHolder(view)
{
    // Root View for Ads attach (Admob)
    private val rootView = view

    private val tag: String = PostViewHolder::class.java.simpleName

    @Inject
    lateinit var renderHelper: PostViewHelper

    @Inject
    lateinit var webViewClientProvider: CustomWebViewClientProvider

    @Inject
    lateinit var languageRepositoryKN: Translator

    @Inject
    lateinit var adMobUIRenderer: AdsBannerHelper

    /**
     * Replaced on every bind, since a holder is recycled across many posts; post and thread are
     * lateinit, so reading them before the first bind throws.
     */
    private lateinit var post : PostView

    private lateinit var thread : ThreadView

    /**
     * Each view is found once per holder here and reused across all later binds.
     */
    private val postTitleView : TextView = view.findViewById(R.id.ListItemPostPostTitle)
    private val forumTitleView : TextView = view.findViewById(R.id.ListItemPostForumTitle)
    private val separatorView : TextView = view.findViewById(R.id.ListItemPostSeparator)
    private val reactionScoreText : TextView = view.findViewById(R.id.PostFooterReactionScoreText)
    private val reactionButton : View = view.findViewById(R.id.PostFooterReactionButton)
    private val reactionImage : AppCompatImageView = view.findViewById(R.id.PostFooterReactionImage)
    private val repliesCountText : TextView = view.findViewById(R.id.PostFooterRepliesCount)
    private val repliesContainer : View = view.findViewById(R.id.PostFooterRepliesContainer)
    private val shareButton : View = view.findViewById(R.id.PostFooterShareButton)
    private val shareTextView : MaterialTextView = view.findViewById(R.id.PostFooterShareTextView)
    private val watchContainer : View = view.findViewById(R.id.PostFooterWatchContainer)
    private val ignoredTextView : MaterialTextView = view.findViewById(R.id.ListItemPostIgnoredTextView)
    private val dateView : TextView = view.findViewById(R.id.ListItemPostDate)
    private val usernameView : TextView = view.findViewById(R.id.ListItemPostUsername)
    private val avatarView : ImageView = view.findViewById(R.id.ListItemPostUserAvatar)
    private val dynamicContainer : LinearLayout = view.findViewById(R.id.ListItemPostDinamicContainer)
    private val reportContainer : LinearLayout = view.findViewById(R.id.PostFooterReportContainer)
    private val reportTextView : TextView = view.findViewById(R.id.PostFooterReportTextView)


    // Context Menu
    private val contextMenuButton : MaterialButton = view.findViewById(R.id.ListItemPostButtonContextMenu)

    // Attachments
    private val attachmentsContainer : View =  view.findViewById(R.id.HorizontalAttachmentsContainer)


    // Order Button
    private val orderToggleGroup: MaterialButtonToggleGroup = view.findViewById(R.id.ListItemPostToggleButtonsOrder)

    init {
        // Must run first in init: languageRepositoryKN is read a few lines below, and renderHelper
        // is read in every bind. Touching a lateinit before injection throws
        // UninitializedPropertyAccessException.
        App.accessor.appComponent.inject(this)
        // These listeners read post only when clicked, so after a rebind they report the newly
        // bound post, and a click before the first bind would hit the uninitialized lateinit.
        shareButton.setOnClickListener { sharePostCallback(post) }
        reportContainer.setOnClickListener { onReportClickedCallback(post) }
        reactionButton.setOnClickListener { onReactionClickedCallback(post) }
        shareTextView.text  = languageRepositoryKN.translate("share")
        reportTextView.text = languageRepositoryKN.translate("report")
        // Hidden once here; nothing in bind makes the watch footer visible again.
        watchContainer.visibility = View.GONE
    }

    /**
     * Reads the post field, so it must run after bind assigns it. Both branches set visibility, so
     * a recycled row never keeps a stale banner.
     */
    private fun updateIgnoredText() {
        if (post.isUserIgnored) {
            ignoredTextView.visibility = View.VISIBLE
            ignoredTextView.text = languageRepositoryKN.translate("hdnca.ignore_user_this_content_is_ignored")
        } else {
            ignoredTextView.visibility = View.GONE
        }
    }

    private fun bindReactionScore(post: PostView) {
        // Turns the score into text so setReactionScore can be shared with restoreReactionScore.
        // For example, score 7 with isReactedTo true shows "7" with a green tint.
        setReactionScore(post.reactionScore.toString(), post.isReactedTo)
    }

    /**
     * The tint colour is resolved through renderHelper: green when the user has reacted, grey
     * otherwise.
     */
    private fun setReactionScore(reactionScoreAsString: String, reactedTo : Boolean) {
        this.reactionScoreText.text = reactionScoreAsString
        if (reactedTo) {
            this.reactionImage.setColorFilter(renderHelper.getColor2(R.color.green_500))
        } else {
            this.reactionImage.setColorFilter(renderHelper.getColor2(R.color.grey_hdnca))
        }
    }

    /**
     * Only position 0 shows the thread's reply count; a thread with 12 replies shows "12" above
     * the first post. Every other row hides the container explicitly, because recycled holders
     * keep old visibility.
     */
    private fun  bindRepliesCount(position: Int, thread: ThreadView) {
        if (position == 0) {
            repliesCountText.text = thread.replyCount.toString()
            repliesContainer.visibility = View.VISIBLE
        } else {
            repliesContainer.visibility = View.GONE
        }
    }

    /**
     * Sets a new listener on each bind, replacing the previous one, and the listener reads post at
     * click time.
     */
    private fun bindContextMenuClick() {
        this.contextMenuButton.setOnClickListener {
            showContextMenu(it)
        }
    }


    /**
     *
     * Posts order toggle button
     *
     */
    private fun hideOrderToggle(position: Int) {
        // Hides the order toggle group on every bind.
        this.orderToggleGroup.visibility = View.GONE
    }

    companion object {
        /**
         * Inflates list_item_post with attachToRoot false, because RecyclerView attaches row views
         * itself. Arguments are passed by name, so the differing parameter order between this
         * function and the constructor has no effect.
         */
        fun create(
            parent: ViewGroup,
            youtubeObserveCallback: (player : YouTubePlayerView) -> Unit,
            youtubeFullScreenCallback: (url: String) -> Unit,
            sharePostCallback : (PostView) -> Unit,
            onReactionClickedCallback : (PostView) -> Unit,
            onReportClickedCallback: (PostView) -> Unit,
            onIgnoreUserClickedCallback: (PostView) -> Unit,
            onUnIgnoreUserClickedCallback: (PostView) -> Unit,
            onPostsOrderChangedCallback: (oldFirst: Boolean) -> Unit,
            onExoplayerCreated: (player: ExoPlayer) -> Unit,
            oldFirst: Boolean,
            onFullScreenRequested : AttachmentCallback,
        ): PostViewHolder {

            val layoutInflater =  LayoutInflater.from(parent.context).inflate(R.layout.list_item_post, parent, false)

            return PostViewHolder(
                view = layoutInflater,
                youtubeObserveCallback = youtubeObserveCallback,
                youtubeFullScreenCallback = youtubeFullScreenCallback,
                sharePostCallback = sharePostCallback,
                onReactionClickedCallback = onReactionClickedCallback,
                onReportClickedCallback = onReportClickedCallback,
                onIgnoreUserClickedCallback = onIgnoreUserClickedCallback,
                onUnIgnoreUserClickedCallback = onUnIgnoreUserClickedCallback,
                onExoplayerCreated = onExoplayerCreated,
                onPostsOrderChangedCallback = onPostsOrderChangedCallback,
                oldFirst = oldFirst,
                onFullScreenRequestedCallback = onFullScreenRequested,
            )
        }
    }

    /**
     * Builds a fresh PopupMenu on each click. It expects menu_post_context_menu to hold at least
     * two items: item 0 for report and item 1 for the ignore toggle. Their titles are replaced
     * with translated text.
     */
    private fun showContextMenu(view : View) {
        val popup = PopupMenu(view.context, view)
        popup.menuInflater.inflate(R.menu.menu_post_context_menu, popup.menu)

        popup.menu.getItem(0).title = languageRepositoryKN.translate("report")

        // The label follows the ignore state at the moment the menu opens.
        if (post.isUserIgnored) {
            popup.menu.getItem(1).title = languageRepositoryKN.translate("unignore")
        } else {
            popup.menu.getItem(1).title = languageRepositoryKN.translate("ignore")
        }

        popup.setOnMenuItemClickListener {
            // Compares the clicked item with item 0; any other item is treated as the ignore
            // toggle.
            val isReportItemSelected = (it == popup.menu.getItem(0))
            if (isReportItemSelected) {
                onReportClickedCallback(post)
            } else {
                // Reads isUserIgnored again at click time to choose between the ignore and
                // unignore callbacks.
                if (post.isUserIgnored == false) {
                    onIgnoreUserClickedCallback(post)
                } else {
                    onUnIgnoreUserClickedCallback(post)
                }
            }

            // Returning true marks the click as handled.
            true
        }

        popup.show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun bind(postView: PostView, thread: ThreadView, position: Int, oldFirst: Boolean) {
        // All fields are assigned first, because the helpers below and the click listeners read
        // post and thread.
        this.oldFirst = oldFirst
        this.thread = thread
        this.post = postView
        bindContextMenuClick()

        hideOrderToggle(position)

        // Both branches set every title view's visibility, because a recycled holder keeps the
        // previous row's state. In the else branch the separator becomes INVISIBLE rather than
        // GONE, so it still takes up its space.
        if (position == 0) {
            // Show Title
            postTitleView.visibility = View.VISIBLE
            forumTitleView.visibility = View.VISIBLE
            renderHelper.paintThreadTitle(
                thread = thread,
                label = postTitleView
            )
            forumTitleView.setText(thread.nodeName)
            separatorView.visibility = View.VISIBLE
        } else {
            // Hide Titles
            postTitleView.visibility = View.GONE
            forumTitleView.visibility = View.GONE
            separatorView.visibility = View.INVISIBLE
        }

        // Runs after post is assigned, because it reads the field rather than the postView
        // argument.
        updateIgnoredText()

        bindRepliesCount(position, thread)
        bindReactionScore(postView)

        renderHelper.paintDate(
            thread = postView.postDate,
            label = dateView
        )

        usernameView.text = postView.username

        renderHelper.loadAvatarFromJson(
            avatarUrlAsJson = postView.avatarUrls,
            ivAvatar = avatarView
        )

        // Render each Content Block dynamically according to it's type.
        if (post.isUserIgnored) {
            // For ignored users both containers are hidden and no content rendering helper is
            // called, so only the header, footer and ignored notice remain.
            dynamicContainer.visibility = View.GONE
            attachmentsContainer.visibility = View.GONE
        } else {
            dynamicContainer.visibility = View.VISIBLE
            attachmentsContainer.visibility = View.VISIBLE

            // Gets the rendered HTML, the attachment list and the media callbacks. Its result goes
            // to addAttachments together with the same attachments and the horizontal container.
            val attachmentViews = renderHelper.buildAttachmentViews(
                rawHtml = postView.messageRendered,
                attachments = postView.attachments,
                dynamicContainer = dynamicContainer,
                youtubeObserveCallback = youtubeObserveCallback,
                youtubeFullScreenCallback = youtubeFullScreenCallback,
                onExoplayerCreated = onExoplayerCreated,
                onFullScreenRequestedCallback = onFullScreenRequestedCallback,
            )

            /**
             *
             * If this post has images as attachments render them on a horizontal container.
             *
             */
            renderHelper.addAttachments(postView.attachments, attachmentViews, attachmentsContainer, onExoplayerCreated, onFullScreenRequestedCallback)
        }

        // Runs for every row, ignored or not, passing the root view, the position and the ad
        // config to the banner helper.
        adMobUIRenderer.bindAds(rootView, position, DefaultAdmobGeneralHelper.adsConfig())
    }

    /**
     * Does nothing unless the bundle holds "reactionScore". getBoolean returns false for a missing
     * "isReactedTo", so a bundle holding only reactionScore=3 shows "3" in grey. The bound post
     * itself is not changed.
     */
    fun restoreReactionScore(bundle: Bundle) {
        if (bundle.containsKey("reactionScore")) {
            val reactionScore = bundle.getInt("reactionScore")
            val isReactedTo = bundle.getBoolean("isReactedTo")

            setReactionScore(reactionScore.toString(), isReactedTo)
        }
    }
}
