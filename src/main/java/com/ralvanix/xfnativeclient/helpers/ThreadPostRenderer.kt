/*
 * Implements PostViewHelper by building Android views in code. buildAttachmentViews splits a
 * post's HTML with PostSliceParser, turns each ContentBlock into a view by its type code and
 * returns the blocks. addAttachments takes such a block list so that AttachmentMatcher can leave
 * out of the strip what the text already shows. No state is kept between calls: every loader first
 * empties or hides its container, so binding a recycled row replaces its old content, and base
 * URLs are read from GlobalVariables at each call.
 */
package com.ralvanix.xfnativeclient.helpers

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.content.AttachmentMatcher
import app.content.ContentBlock
import app.content.PostSliceParser
import app.content.SliceUtilsImpl
import app.prefs.SettingsRepository
import app.prefs.Translator
import app.ui.views.AttachmentImageView
import app.webview.HtmlRenderer
import callbacks.AttachmentCallback
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.ralvanix.xfnativeclient.custom_views.AttachmentView
import com.ralvanix.xfnativeclient.custom_views.SelfHostedVideoPlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.ralvanix.xfnativeclient.sharedcode.helpers.AttachmentLocator
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.AvatarUrlsDTO
import forum.model.ThreadView
import globals.GlobalVariables

/**
 * Renders posts: each content block of a post's HTML becomes one view in the post row (text,
 * quote, image, link, embedded video), and attachments the text does not show go to the
 * horizontal strip.
 */
class ThreadPostRenderer(
    private val context: Context,
    private val translator: Translator,
    private val htmlRenderer: HtmlRenderer,
    private val jsonConverter: JsonConverter,
    private val dateFormatter: DateFormatter,
    private val settingsRepository: SettingsRepository,
    private val displayHelper: DisplayHelper,
    private val globalVariables: GlobalVariables,
    private val attachmentLocator: AttachmentLocator,
    private val logger: Logger
) : PostViewHelper {
    /**
     * Log tag for the parse failures caught in buildAttachmentViews.
     */
    private val tag = ThreadPostRenderer::class.java.simpleName

    /**
     * Resolves the color against the constructor's context, not against the context of any view.
     */
    override fun getColor2(colorResourceId: Int): Int = ContextCompat.getColor(context, colorResourceId)

    /**
     * Scales by screen density and truncates toward zero: 8dp at density 2.625 gives 21.0, so 21,
     * and 0.3dp at density 1.5 gives 0.45, so 0.
     */
    override fun dpToPx(dp: Float): Int = (dp * context.resources.displayMetrics.density).toInt()

    /**
     * Rebuilds the player on every call. The container is emptied first and a null id hides it;
     * otherwise a fresh YouTubePlayerView is added and then handed to youtubeObserveCallback.
     */
    override fun setupYoutubePlayer(youtubeVideoVontainer: FrameLayout, videoId: String?,
                                    youtubeObserveCallback: (YouTubePlayerView) -> Unit,
                                    youtubeFullScreenCallback: (String) -> Unit) {
        youtubeVideoVontainer.removeAllViews()
        if (videoId == null) { youtubeVideoVontainer.visibility = View.GONE; return }
        youtubeVideoVontainer.visibility = View.VISIBLE
        val playerView = YouTubePlayerView(youtubeVideoVontainer.context)
        playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            // cueVideo loads the video at 0 seconds without starting playback.
            override fun onReady(youTubePlayer: YouTubePlayer) = youTubePlayer.cueVideo(videoId, 0f)
        })
        playerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                // The player leaves its own full screen at once and only the video id goes to the
                // callback, so the caller decides what full screen shows.
                playerView.exitFullScreen()
                youtubeFullScreenCallback(videoId)
            }
            override fun onYouTubePlayerExitFullScreen() {}
        })
        youtubeVideoVontainer.addView(playerView)
        youtubeObserveCallback(playerView)
    }

    /**
     * Every call clears the container, and a null or empty URL hides it. Otherwise one new
     * full-width ImageView is added, with adjustViewBounds so that its height follows the image's
     * aspect ratio, and Glide fits the image inside.
     */
    override fun loadImageInto(url: String?, imageContainer: FrameLayout) {
        imageContainer.removeAllViews()
        if (url.isNullOrEmpty()) { imageContainer.visibility = View.GONE; return }
        imageContainer.visibility = View.VISIBLE
        // The URL doubles as the accessibility description.
        val imageView = ImageView(imageContainer.context).apply { adjustViewBounds = true; contentDescription = url }
        imageContainer.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        Glide.with(imageContainer.context).load(url).fitCenter().into(imageView)
    }

    /**
     * Parses the avatar JSON with jsonConverter, then goes through loadAvatar.
     */
    override fun loadAvatarFromJson(avatarUrlAsJson: String, ivAvatar: ImageView) =
        loadAvatar(jsonConverter.parseAvatarUrls(avatarUrlAsJson), ivAvatar)

    override fun loadAvatar(avatarUrls: AvatarUrlsDTO, avatarView: ImageView) {
        // The medium size first; smaller or larger ones when the server sent no medium one.
        val url = listOf(avatarUrls.m, avatarUrls.s, avatarUrls.l, avatarUrls.o, avatarUrls.h).firstOrNull { it.isNotEmpty() }
        // url is null when all five sizes are empty. With m empty and both s and l set, s is
        // loaded, because the list order decides and not the size.
        Glide.with(avatarView.context).load(url).circleCrop().into(avatarView)
    }

    /**
     * The title is bold only when read status is painted and the thread is unread. Every other
     * case sets normal, which also resets a recycled label.
     */
    override fun paintThreadTitle(thread: ThreadView, label: TextView, paintReadStatus: Boolean) {
        label.text = thread.title
        label.setTypeface(null, if (paintReadStatus && thread.isUnread) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * FROM_HTML_MODE_COMPACT separates block elements with single line breaks.
     */
    override fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)

    override fun paintDate(thread: Int, label: TextView) {
        label.text = dateFormatter.formatDateFromInt(thread)
    }

    /**
     * The container must be a ViewGroup or the cast throws ClassCastException, and an empty JSON
     * string skips parsing. Returns how many thumbnails were added: with three attachments of
     * which one matches a slice, two go to the strip and 2 is returned. With none left, the strip
     * is hidden and 0 is returned.
     */
    override fun addAttachments(attachmentsAsJson: String, slices: List<ContentBlock>,
                                horizontalAttachmentsContainer: View,
                                onExoplayerCreated: (ExoPlayer) -> Unit,
                                attachmentViewCallback: AttachmentCallback): Int {
        val container = horizontalAttachmentsContainer as ViewGroup
        container.removeAllViews()
        // Built on each call from the current baseUrlHtml, so a changed base URL applies to the
        // next bind.
        val matcher = AttachmentMatcher(globalVariables.baseUrlHtml, SliceUtilsImpl(globalVariables.baseUrlHtml))
        // Attachments already shown inside the text are left out of the strip.
        val attachments = if (attachmentsAsJson.isEmpty()) emptyList() else jsonConverter.parseAttachments(attachmentsAsJson)
        val pending = attachments.filterNot { matcher.matchesAttachment(it, slices) }
        // Each thumbnail is a square THUMBNAIL_DP wide; at density 2.0 that is 160 by 160 pixels.
        val size = dpToPx(THUMBNAIL_DP)
        pending.forEach { attachment ->
            val thumbnail = AttachmentView(container.context).apply { bindAttachment(attachment, attachmentViewCallback) }
            container.addView(thumbnail, ViewGroup.MarginLayoutParams(size, size))
        }
        container.visibility = if (pending.isEmpty()) View.GONE else View.VISIBLE
        return pending.size
    }

    /**
     * Prefers the attachment's thumbnail from threadView.attachments. When the id is not there or
     * the thumbnail URL is null, an address is built from baseUrlApi and the id. An empty
     * thumbnail URL is kept, and loadImageInto then hides the container.
     */
    override fun loadAttachmentImage(attachmentId: Int, threadView: ThreadView, imageContainer: FrameLayout) {
        val attachment = attachmentLocator.findAttachmentById(attachmentId, threadView.attachments)
        loadImageInto(attachment?.thumbnailUrl ?: attachmentLocator.buildAttachmentUrl(globalVariables.baseUrlApi, attachmentId), imageContainer)
    }

    /**
     * A null video hides the web view. Otherwise the embed HTML from htmlRenderer goes through
     * prepareWebView, which makes the view visible again.
     */
    override fun loadFacebookVideo(webView: WebView, facebookVideo: String?) {
        if (facebookVideo == null) { webView.visibility = View.GONE; return }
        prepareWebView(webView, htmlRenderer.buildVideoEmbed(facebookVideo))
    }

    /**
     * Loading with baseUrlHtml as the base lets relative addresses in the HTML resolve against it.
     * The same view is returned so that a new WebView can be prepared and used in one expression.
     */
    override fun prepareWebView(webView: WebView, html: String): WebView {
        webView.visibility = View.VISIBLE
        webView.settings.javaScriptEnabled = true
        webView.loadDataWithBaseURL(globalVariables.baseUrlHtml, html, "text/html; charset=utf-8", "utf-8", null)
        return webView
    }

    /**
     * Empties the container, then adds one view per block in block order and returns the blocks it
     * rendered.
     */
    override fun buildAttachmentViews(rawHtml: String, attachments: String, dynamicContainer: LinearLayout,
                                      youtubeObserveCallback: (YouTubePlayerView) -> Unit,
                                      youtubeFullScreenCallback: (String) -> Unit,
                                      onExoplayerCreated: (ExoPlayer) -> Unit,
                                      onFullScreenRequestedCallback: AttachmentCallback): List<ContentBlock> {
        dynamicContainer.removeAllViews()
        val baseUrl = globalVariables.baseUrlHtml
        // Any exception from parsing is logged and leaves parser null.
        val parser = try { PostSliceParser(rawHtml, baseUrl) } catch (e: Exception) {
            logger.logException(tag, e)
            null
        }
        // Without a parser, the whole raw HTML becomes one block of type 100. No branch below
        // names that type, so it shows as a single text view.
        val slices = parser?.slices ?: listOf(ContentBlock(100, rawHtml))
        val utils = SliceUtilsImpl(baseUrl)
        slices.forEach { slice ->
            val ctx = dynamicContainer.context
            val view: View = when (slice.type) {
                300, 400 -> AttachmentImageView(ctx).also { image ->
                    val url = utils.extractImageSrc(slice.content)
                    image.onFullScreenRequested = onFullScreenRequestedCallback
                    // A null src still creates the view, calling showImage with an empty string
                    // and null.
                    image.showImage(url ?: "", url)
                }
                // The id comes from the parser and is looked up in the attachments string. A
                // missing src, a null or throwing parser, or an unknown id all fall back to
                // showImage with the bare URL.
                310 -> AttachmentImageView(ctx).also { image ->
                    val url = utils.extractImageSrc(slice.content)
                    // An attachment image's address ends in "name.<id>/", which names its attachment.
                    val attachment = url?.let { runCatching { parser?.getAttachmentId(it) }.getOrNull() }
                        ?.let { attachmentLocator.findAttachmentById(it, attachments) }
                    image.onFullScreenRequested = onFullScreenRequestedCallback
                    if (attachment != null) image.bind(attachment) else image.showImage(url ?: "", url)
                }
                // A video the forum hosts: by the address of its <video> source, or by its attachment id.
                620 -> SelfHostedVideoPlayer(ctx).also { player ->
                    player.loadVideoFromUrl(baseUrl + utils.stripTags(slice.content), onExoplayerCreated, onFullScreenRequestedCallback)
                }
                // parser is not null here: when parsing fails, the only block is the type 100
                // fallback, so a type 630 block can only come from the parser.
                630 -> SelfHostedVideoPlayer(ctx).also { player ->
                    player.loadVideo(parser!!.getAttachmentId(utils.formatPostContent(slice.content)), onExoplayerCreated, onFullScreenRequestedCallback)
                }
                // When extractLink finds nothing, the content with its whitespace normalised is
                // used as both the link target and its text.
                500 -> linkView(ctx, utils.extractLink(slice.content) ?: utils.normalizeWhitespace(slice.content))
                // Whatever findFirstImage returns is passed as the video id, and null hides the
                // frame.
                600 -> FrameLayout(ctx).also { frame ->
                    setupYoutubePlayer(frame, utils.findFirstImage(slice.content), youtubeObserveCallback, youtubeFullScreenCallback)
                }
                // Each of these blocks gets its own WebView with a full page from htmlRenderer,
                // laid out in the translator's text direction.
                510, 610, 1000 -> prepareWebView(WebView(ctx), htmlRenderer.buildPageHtml(slice.content, translator.textDirection, baseUrl))
                // Rendered like other text, then made italic, given QUOTE_PADDING_DP on all four
                // sides and QUOTE_BACKGROUND behind it.
                810 -> textView(ctx, slice.content).apply {
                    setTypeface(null, Typeface.ITALIC)
                    val padding = dpToPx(QUOTE_PADDING_DP)
                    setPadding(padding, padding, padding, padding)
                    setBackgroundColor(QUOTE_BACKGROUND)
                }
                else -> textView(ctx, slice.content)
            }
            // Every block view is full width and as tall as its content.
            dynamicContainer.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return slices
    }

    /**
     * LinkMovementMethod makes the links inside the HTML respond to taps; without it they would
     * show but not react.
     */
    private fun textView(ctx: Context, html: String) = TextView(ctx).apply {
        text = fromHtml(html)
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The URL is both the href and the shown text, and textView makes it tappable.
     */
    private fun linkView(ctx: Context, url: String) = textView(ctx, "<a href=\"$url\">$url</a>")

    /**
     * The dp sizes go through dpToPx; QUOTE_BACKGROUND is passed to setBackgroundColor as it is.
     */
    private companion object {
        const val THUMBNAIL_DP = 80f
        const val QUOTE_PADDING_DP = 8f
        const val QUOTE_BACKGROUND = 0x11000000
    }
}
