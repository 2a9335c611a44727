/*
 * Declares the view-building operations a post or thread row needs: colour and dp lookups, HTML to
 * Spanned, image and avatar loading, title and date painting, WebView setup, and embedding
 * YouTube, ExoPlayer and attachment views. Operations that create a player hand it back through a
 * callback, and full-screen requests also leave through callbacks, so the caller decides what to
 * do with them. Attachments arrive as JSON strings next to lists of ContentBlock.
 */
package com.ralvanix.xfnativeclient.helpers

import android.text.Spanned
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import callbacks.AttachmentCallback
import com.google.android.exoplayer2.ExoPlayer
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.AvatarUrlsDTO
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.content.ContentBlock
import forum.model.ThreadView

interface PostViewHelper {
    fun getColor2(colorResourceId: Int): Int

    fun dpToPx(dp: Float): Int

    fun setupYoutubePlayer(youtubeVideoVontainer: FrameLayout,
                           videoId: String?,
                           youtubeObserveCallback: (YouTubePlayerView) -> Unit,
                           youtubeFullScreenCallback: (String) -> Unit)

    fun loadImageInto(url: String?,
                      imageContainer: FrameLayout)

    fun loadAvatarFromJson(avatarUrlAsJson: String,
                           ivAvatar: ImageView)

    fun loadAvatar(avatarUrls: AvatarUrlsDTO,
                   avatarView: ImageView)

    /**
     * paintReadStatus defaults to true, so callers pass false only to leave the read state
     * unpainted.
     */
    fun paintThreadTitle(thread: ThreadView,
                         label: TextView,
                         paintReadStatus: Boolean = true)

    fun fromHtml(html: String): Spanned

    fun paintDate(thread: Int,
                  label: TextView)

    /**
     * Takes the attachments both as JSON and alongside the parsed ContentBlock slices, and reports
     * each ExoPlayer it creates through onExoplayerCreated.
     */
    fun addAttachments(
        attachmentsAsJson: String,
        slices: List<ContentBlock>,
        horizontalAttachmentsContainer: View,
        onExoplayerCreated: (ExoPlayer) -> Unit,
        attachmentViewCallback: AttachmentCallback
    ): Int

    fun loadAttachmentImage(attachmentId: Int,
                            threadView: ThreadView,
                            imageContainer: FrameLayout)

    fun loadFacebookVideo(webView: WebView,
                          facebookVideo: String?)

    fun prepareWebView(webView: WebView,
                       html: String): WebView


    /**
     * Fills dynamicContainer from the raw HTML and attachment JSON and returns ContentBlock items,
     * the same type that addAttachments takes as slices.
     */
    fun buildAttachmentViews(
        rawHtml: String,
        attachments: String,
        dynamicContainer: LinearLayout,
        youtubeObserveCallback: (YouTubePlayerView) -> Unit,
        youtubeFullScreenCallback: (String) -> Unit,
        onExoplayerCreated: (ExoPlayer) -> Unit,
        onFullScreenRequestedCallback: AttachmentCallback
    ): List<ContentBlock>
}
