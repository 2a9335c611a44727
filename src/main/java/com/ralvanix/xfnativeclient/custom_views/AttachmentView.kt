/*
 * Shows one media preview inside a FrameLayout: an image loaded by Glide, a translated "video"
 * label, a zoom button and an error text. There are two entry points. bindMedia loads a locally
 * selected item straight into the image. bindAttachment picks a URL for a server attachment, wires
 * both the image and the zoom button to the caller's callback, then goes through loadMedia.
 * loadMedia blocks videos when the session is not valid and routes Glide's success and failure to
 * the display helper or the error text. Every constructor calls initViews, which sets up the views
 * and injected helpers once.
 */
package com.ralvanix.xfnativeclient.custom_views

import globals.GlobalVariables
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.textview.MaterialTextView
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.helpers.DisplayHelper
import com.bumptech.glide.Glide
import com.ralvanix.xfnativeclient.sharedcode.helpers.AttachmentLocator
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO
import com.bumptech.glide.load.engine.GlideException
import com.laequitacion.app.R
import callbacks.AttachmentCallback
import app.prefs.SettingsRepository
import app.prefs.Translator
import javax.inject.Inject

class AttachmentView : FrameLayout {
    private lateinit var imageView: ImageView
    private lateinit var buttonZoom: ImageButton
    private lateinit var textViewVideo: MaterialTextView
    private lateinit var textViewError: MaterialTextView

    @Inject lateinit var settingsRepositoryKN: SettingsRepository
    @Inject lateinit var languageRepositoryKN: Translator
    @Inject lateinit var globalVariablesKN: GlobalVariables
    @Inject lateinit var generalEntityHelper: AttachmentLocator
    @Inject lateinit var screenIScreenUtils: DisplayHelper

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    /**
     * Injection has to run before the translator is used a few lines below, because reading a
     * lateinit field earlier would throw. Both labels start hidden, so a fresh view shows only the
     * image area.
     */
    private fun initViews() {
        inflate(context, R.layout.attachment_view, this)
        App.accessor.appComponent.inject(this)

        imageView = findViewById(R.id.imageView)
        buttonZoom = findViewById(R.id.imageViewZoom)
        textViewVideo = findViewById(R.id.textViewVideo)
        textViewError= findViewById(R.id.textViewError)

        textViewVideo.visibility = GONE
        textViewVideo.text = languageRepositoryKN.translate("video")
        textViewError.visibility = GONE
    }
    private fun setVideoLabelVisible(isVideo: Boolean) {
        textViewVideo.visibility = if (isVideo) VISIBLE else GONE
    }



/**
 * Either shows the login message without requesting anything, or starts a Glide load into
 * imageView. For an image attachment the session check is skipped, so images load without a valid
 * session.
 */
private fun loadMedia(url: String, isVideo: Boolean) {
    // Videos are only shown when the session is valid
    if (isVideo && !settingsRepositoryKN.isSessionValid()) {
        textViewVideo.visibility = GONE
        showLoginRequired()
    } else {
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(context)
            .load(url)
            .fitCenter()
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false lets Glide still place the resource into imageView itself.
                    // The helper also receives the URL and the error text view.
                    screenIScreenUtils.loadImage(resource, url, textViewError)
                    return false
                }

                override fun onLoadFailed(
                    exception: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false here keeps Glide's own failure handling of the target,
                    // alongside the error text set in onImageLoadFailed.
                    onImageLoadFailed()
                    return false
                }
            })
        requestBuilder.into(imageView)
    }
}



    private fun onImageLoadFailed() {
        textViewVideo.visibility = GONE
        textViewError.visibility = VISIBLE
        textViewError.text = languageRepositoryKN.translate("hdnca.error_loading_media")
    }

    private fun showLoginRequired() {

        textViewError.visibility = VISIBLE
        textViewVideo.visibility = GONE
        textViewError.text = languageRepositoryKN.translate("hdnca.content_only_available_for_logged_in_users")
    }

    fun bindMedia(media: CustomSelectedMedia) {
        setVideoLabelVisible(media.isVideo)
        // Selected videos use the original path and images use the compressed one. This path has
        // no session check and none of the error handling in loadMedia.
        val mediaUrlOriginal = if (media.isVideo) media.pathOriginal else media.pathCompressed

        Glide.with(context)
            .load(mediaUrlOriginal)
            .fitCenter()
            .into(imageView)
    }

    fun bindAttachment(attachment: AttachmentDTO, callback: AttachmentCallback) {
        setVideoLabelVisible(attachment.isVideo)

        // Videos are fetched from a URL built from the API base and the attachment id, while
        // images use their thumbnail URL.
        val attachmentUrl = if (attachment.isVideo) {
            generalEntityHelper.buildAttachmentUrl(globalVariablesKN.baseUrlApi, attachment.attachmentId)
        } else {
            attachment.thumbnailUrl
        }

        // The image and the zoom button report the same event, so tapping either one hands the
        // whole DTO back to the caller.
        imageView.setOnClickListener { callback.onAttachmentClicked(attachment) }

        buttonZoom.setOnClickListener { callback.onAttachmentClicked(attachment) }
        loadMedia(attachmentUrl, attachment.isVideo)
    }

}
