/*
 * Binds one thread summary from a forum list into a recycled list row and turns the first post's
 * leading content into an image, link, web view or video player. The companion factory inflates
 * the row and passes in the host's callbacks. The init block runs dependency injection, sets up
 * the web view and wires click listeners once per holder. Each call to bind stores the current
 * ThreadView, hides every media container and then shows only what the parsed first post calls
 * for. restoreFromBundle can later repaint the reaction and watch state from saved values without
 * a full rebind.
 */
package app.diff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.textview.MaterialTextView
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.custom_views.SelfHostedVideoPlayer
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper
import com.ralvanix.xfnativeclient.helpers.PostViewHelper
import com.ralvanix.xfnativeclient.infrastructure.CustomWebViewClientProvider
import com.bumptech.glide.Glide
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.laequitacion.app.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.webview.HtmlRenderer
import app.prefs.Translator
import app.prefs.SettingsRepository
import app.content.PostSliceParser
import app.config.ApiConfig
import callbacks.AttachmentCallback
import forum.model.ThreadView
import javax.inject.Inject

/**
 * A null share or watch callback hides that button for the life of the holder; a null reaction
 * callback leaves the reaction button without a listener.
 */
class ThreadViewHolder(
									private val viewType: Int,
									private val view: View,
									private val shareCallback: ((ThreadView) -> Unit)?,
									private val watchCallback: ((ThreadView) -> Unit)?,
									private val youtubeObserveCallback: (YouTubePlayerView) -> Unit,
									private val youtubeFullScreenCallback: (String) -> Unit,
									private val threadSelectedCallback: (ThreadView) -> Unit,
									private val reactionCallback: ((ThreadView) -> Unit)?,
									private val onSelfHostedPlayerCreatedCallback: (ExoPlayer?) -> Unit,
									private val fullScreenRequestedCallback: AttachmentCallback) : RecyclerView.ViewHolder(view) {
	
	/**
	 * Builds holders for the adapter, so every row uses the same list_item_thread layout whatever
	 * viewType is passed.
	 */
	companion object ThreadViewHolderFactory{
		
		fun create(viewType: Int,
							 parent: ViewGroup,
							 shareCallback: ((ThreadView) -> Unit)? = null,
							 watchCallback: ((ThreadView) -> Unit)? = null,
							 youtubeObserveCallback: (YouTubePlayerView) -> Unit,
							 onThreadSelectedCallback: (ThreadView) -> Unit,
							 reactionCallback: ((ThreadView) -> Unit)? = null,
							 onExoplayerCreatedCallback: (ExoPlayer?) -> Unit,
							 youtubeFullScreenCallback: (String)-> Unit,
							 fullScreenRequestedCallback: AttachmentCallback): ThreadViewHolder {
			// attachToRoot is false because the RecyclerView attaches the row itself; true would
			// add the view to the parent twice.
			val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_thread, parent, false)
			
			return ThreadViewHolder(
				viewType,
				view,
				shareCallback,
				watchCallback,
				youtubeObserveCallback,
				youtubeFullScreenCallback,
				onThreadSelectedCallback,
				reactionCallback,
				onExoplayerCreatedCallback,
				fullScreenRequestedCallback
			)
		}
	}
	
	@Inject lateinit var adMobUIRenderer: AdsBannerHelper
	@Inject lateinit var renderHelper: PostViewHelper
	@Inject lateinit var htmlRendererKN: HtmlRenderer
	@Inject lateinit var languageRepositoryKN: Translator
	@Inject lateinit var dataStore: SettingsRepository
	@Inject lateinit var customWebViewClientProvider: CustomWebViewClientProvider
	@Inject lateinit var rlogKN: Logger
	
	/**
	 * Click listeners read this field when they fire, so a click before the first bind throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var thread: ThreadView
	private val titleView: TextView = view.findViewById(R.id.ListItemThreadTitle)
	private val excerptView: TextView = view.findViewById(R.id.ListItemThreadExcerpt)
	private val forumNameView: TextView = view.findViewById(R.id.ListItemThreadForumName)
	private val dateView: TextView = view.findViewById(R.id.ListItemThreadDate)
	private val userNameView: TextView = view.findViewById(R.id.ListItemThreadUserName)
	private val reactionScoreView: TextView = view.findViewById(R.id.PostFooterReactionScoreText)
	private val reactionButton: View = view.findViewById(R.id.PostFooterReactionButton)
	private val reactionImage: AppCompatImageView = view.findViewById(R.id.PostFooterReactionImage)
	private val repliesCountView: TextView = view.findViewById(R.id.PostFooterRepliesCount)
	private val userAvatarView: ImageView = view.findViewById(R.id.ListItemThreadUserAvatar)
	private val attachmentContainer: FrameLayout = view.findViewById(R.id.ListItemImageContainer)
	private val reportContainer: LinearLayout = view.findViewById(R.id.PostFooterReportContainer)
	private val videoPlayer: SelfHostedVideoPlayer = view.findViewById(R.id.SelfHostedVideoPlayer)
	private val webView: WebView = view.findViewById(R.id.ListItemThreadWebView)
	private val youtubeContainer: FrameLayout = view.findViewById(R.id.ListItemYoutubeVideoContainer)
	private val shareButton: View = view.findViewById(R.id.PostFooterShareButton)
	private val shareTextView = view.findViewById<MaterialTextView>(R.id.PostFooterShareTextView)
	private val linkContainer: View = view.findViewById(R.id.ListItemThreadLinkContainer)
	private val linkTextView: TextView = view.findViewById(R.id.ListItemThreadLinkText)
	private val linkIconView: ImageView = view.findViewById(R.id.ListItemThreadIcon)
	private val watchContainer: View = view.findViewById(R.id.PostFooterWatchContainer)
	private val watchImageView: AppCompatImageView = view.findViewById(R.id.PostFooterWatchImageView)
	
	/**
	 * Injection must run first: the web view setup and the share label below read injected fields,
	 * and lateinit fields throw if read earlier.
	 */
	init{
		App.appComponent.inject(this)
		
		reportContainer.visibility = View.GONE
		
		// JavaScript is needed by the embedded player HTML loaded for slice type 610.
		webView.settings.javaScriptEnabled = true
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
		webView.webViewClient = customWebViewClientProvider.getWebViewClient()
		webView.webChromeClient = customWebViewClientProvider.getWebChromeClient()
		
		// Listeners are attached once, but each reads the thread field at click time, so they
		// always act on the item most recently bound.
		shareCallback?.let { cb ->
			shareButton.setOnClickListener { cb(thread) }
		} ?: run { shareButton.visibility = View.GONE }
		
		watchCallback?.let { cb ->
			watchContainer.setOnClickListener { cb(thread) }
		} ?: run { watchContainer.visibility = View.GONE }
		
		view.setOnClickListener {
			threadSelectedCallback(thread)
		}
		
		shareTextView.text = languageRepositoryKN.translate("share")
		
		reactionCallback?.let { cb ->
			reactionButton.setOnClickListener { cb(thread) }
		}
	}
	
	fun bind(threadView: ThreadView, position: Int) {
		thread = threadView
		
		// Rows are recycled, so every media container is hidden before binding; without this a
		// previous thread's image or video would stay on screen.
		attachmentContainer.visibility = View.GONE
		videoPlayer.visibility = View.GONE
		webView.visibility = View.GONE
		linkContainer.visibility = View.GONE
		youtubeContainer.visibility = View.GONE
		
		renderHelper.loadAvatarFromJson(threadView.avatarUrls, userAvatarView)
		bindForumName(threadView)
		setWatchingState(threadView.isWatching)
		renderHelper.paintDate(threadView.postDate, dateView)
		userNameView.text = threadView.username
		renderHelper.paintThreadTitle(threadView, titleView, true)
		bindReactionScore(threadView)
		bindRepliesCount(threadView)
		
		// For ignored users the post is never parsed, so no attachment or link is shown and the
		// excerpt shows a translated notice instead.
		if(threadView.isUserIgnored) {
			excerptView.text = languageRepositoryKN.translate("hdnca.ignore_user_this_content_is_ignored")
			excerptView.visibility = View.VISIBLE
		} else {
			// The site URL is passed as a base for the parser, which receives the server-rendered
			// first post.
			val contentToShow = PostSliceParser(threadView.firstmessageRendered, ApiConfig.siteUrl)
			bindExcerpt(contentToShow)
			bindAttachment(contentToShow, threadView)
		}
		// The row position and viewType go to the ads helper, which decides what to render into
		// this row.
		adMobUIRenderer.bindAds(view, position, viewType)
	}
	
	private fun bindExcerpt(slicer: PostSliceParser){
		// Quoted text is shown only for a post that is not embedded and has a spoiler; in every
		// other case the excerpt is hidden, which also clears the visibility left by an
		// ignored-user bind.
		if(!slicer.isEmbedded() && slicer.hasSpoiler()){
			excerptView.text = slicer.getQuotedText()
			excerptView.visibility = View.VISIBLE
		} else { excerptView.visibility = View.GONE }
	}
	
	private fun bindAttachment(slicer: PostSliceParser, threadView: ThreadView) {
		// Only the first slice matters; a slice that is not an embed type returns here and leaves
		// all media containers hidden from bind.
		val firstSlice = slicer.getPrimarySlice()
		
		if (!firstSlice.isEmbedType()) { return }
		
		// Slice type codes
		when(firstSlice.type){
			
			// image from a URL
			300 -> {
				// A missing image URL is logged with the class tag rather than thrown, so the row
				// still renders without an image.
				slicer.getImageUrl()?.let { image ->
					renderHelper.loadImageInto(image, attachmentContainer)
				} ?: rlogKN.logException(tag, Exception("extractFirstImage returned null"))
			}
			
			// attached image
			310 -> {
				// The attachment id is taken out of the image URL and loaded against this thread,
				// not fetched directly by URL.
				slicer.getImageUrl()?.let { attachmentUrl ->
					val attachmentID = slicer.getAttachmentId(attachmentUrl)
					renderHelper.loadAttachmentImage(attachmentID, threadView, attachmentContainer)
				} ?: rlogKN.logException(tag, Exception("extractAttachmentIdForAttachmentUrl returned null"))
			}
			
			// plain link
			500 -> {
				linkContainer.visibility = View.VISIBLE
				linkTextView.text = slicer.getLinkUrl()
				Glide.with(view.context)
					.load(R.drawable.ic_baseline_link_24)
					.fitCenter()
					.into(linkIconView)
			}
			
			// video shown in the web view
			510 -> {
				val url = slicer.getLinkUrl()
				renderHelper.loadFacebookVideo(webView, url)
			}
			
			// YouTube video
			600 -> {
				// For this type the video reference is read from the slice title, not from a link
				// URL.
				val url = slicer.getTitle()
				renderHelper.setupYoutubePlayer(youtubeContainer, url, youtubeObserveCallback, youtubeFullScreenCallback)
			}
			
			// embedded player HTML
			610 -> {
				val videoEmbedHtml = htmlRendererKN.buildIframeHtml(slicer.getTitle())
				webView.layoutParams = webView.layoutParams
				webView.visibility = View.VISIBLE
				// Passing the site URL as base lets relative references inside the generated HTML
				// resolve against the forum.
				webView.loadDataWithBaseURL(ApiConfig.siteUrl, videoEmbedHtml, "text/html; charset=utf-8", "base64", null)
			}
			
			// self-hosted video by relative URL
			620 -> {
				val url = slicer.getVideoUrl()
				// The two strings are joined as they are, with no separator added or removed, so
				// the relative URL must fit the form of the site URL.
				val absoluteUrl = ApiConfig.siteUrl + url
				videoPlayer.loadVideoFromUrl(absoluteUrl, onSelfHostedPlayerCreatedCallback, fullScreenRequestedCallback)
			}
			
			// self-hosted video attachment
			630 -> {
				// The attachment id is taken from the slice's stripped text, unlike type 310,
				// which uses the image URL.
				val attachmentId = slicer.getAttachmentId(slicer.getStrippedText())
				videoPlayer.loadVideo(attachmentId, onSelfHostedPlayerCreatedCallback, fullScreenRequestedCallback)
			}
			
			// source code
			900 ->{
				linkContainer.visibility = View.VISIBLE
				linkTextView.text = view.context.getText(R.string.general_source_code)
				linkTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
				Glide.with(view.context)
					.load(R.drawable.ic_baseline_code_24)
					.fitCenter()
					.into(linkIconView)
			}
			
			// placeholder icon
			1000 -> {
				linkContainer.visibility = View.VISIBLE
				// The text is blanked so a link or label from an earlier bind does not show under
				// the placeholder icon.
				linkTextView.text = ""
				Glide.with(view.context)
					.load(R.drawable.ic_hombre_pensando)
					.fitCenter()
					.into(linkIconView)
			}
		}
	}
	
	/**
	 * Each group is applied only if its key is present, so a bundle can update the reaction score,
	 * the watch state, both or neither; a missing isReactedTo reads as false.
	 */
	fun restoreFromBundle(bundle: Bundle) {
		if(bundle.containsKey("reactionScore")) {
			setReactionScore(bundle.getInt("reactionScore"), bundle.getBoolean("isReactedTo"))
		}
		
		if(bundle.containsKey("isWatching")) {
			setWatchingState(bundle.getBoolean("isWatching"))
		}
	}
	
	private fun bindForumName(item: ThreadView) {
		// Names longer than 20 characters are cut to their first 20 and given the ellipsis string,
		// so a 25-character name shows 20 characters plus the ellipsis, while one of exactly 20 is
		// shown unchanged.
		forumNameView.text = if(item.nodeName.length > 20) {
			item.nodeName.substring(0, 20) + view.context.getString(R.string.general_three_points)
		} else { item.nodeName }
	}
	
	private fun bindReactionScore(item: ThreadView) {
		setReactionScore(item.firstPostReactionScore, item.isReactedTo)
	}
	
	/**
	 * Shared by bind and restoreFromBundle so both paths paint the count and the icon tint the
	 * same way, green when reacted and grey otherwise.
	 */
	private fun setReactionScore(score: Int, reacted: Boolean) {
		reactionScoreView.text = score.toString()
		if (reacted) {
			reactionImage.setColorFilter(renderHelper.getColor2(R.color.green_500))
		} else {
			reactionImage.setColorFilter(renderHelper.getColor2(R.color.grey_hdnca))
		}
	}
	
	private fun bindRepliesCount(item: ThreadView) {
		repliesCountView.text = item.replyCount.toString()
	}
	
	/**
	 * The watch icon is only tinted, green while watching and grey otherwise; the watch
	 * container's visibility is set once in init.
	 */
	private fun setWatchingState(isWatching: Boolean) {
		if (isWatching) {
			watchImageView.setColorFilter(renderHelper.getColor2(R.color.green_500))
		} else {
			watchImageView.setColorFilter(renderHelper.getColor2(R.color.grey_hdnca))
		}
	}
	
	/**
	 * Resolves to the simple name of the companion object's class and is used as the log tag in
	 * bindAttachment.
	 */
	val tag = ThreadViewHolderFactory.javaClass.simpleName
}
