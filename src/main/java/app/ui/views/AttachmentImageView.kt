/*
 * Shows a single image loaded by Glide, with a translated error text if the load fails. The
 * constructor inflates the layout and injects the dependencies before looking up the child views,
 * so everything is ready before bind or showImage is called. Each of those two methods sets click
 * handlers on the image and the zoom button that forward to onFullScreenRequested, then starts the
 * load. Calling either method again replaces the earlier handlers.
 */
package app.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup.LayoutParams as LP
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.prefs.SettingsRepository
import app.prefs.Translator
import callbacks.AttachmentCallback
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.textview.MaterialTextView
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.helpers.DisplayHelper
import com.bumptech.glide.Glide
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.FullScreenImageTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO
import com.laequitacion.app.R
import globals.GlobalVariables
import javax.inject.Inject

class AttachmentImageView(context: Context) : FrameLayout(context) {
    private lateinit var buttonZoom: ImageButton
    private lateinit var imageView: ImageView
    private lateinit var textViewError: MaterialTextView

    @Inject
    lateinit var settingsRepositoryKN: SettingsRepository
    @Inject
    lateinit var languageRepositoryKN: Translator
    @Inject
    lateinit var globalVariablesKN: GlobalVariables
    @Inject
    lateinit var screenIScreenUtils: DisplayHelper

    /**
     * When null, clicks on the image or the zoom button do nothing.
     */
    var onFullScreenRequested: AttachmentCallback? = null

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.slice_image_view, this)
        // Fills the @Inject fields through the app component; showError and the Glide listener
        // rely on them being set.
        App.accessor.appComponent.inject(this)

        imageView = findViewById(R.id.imageView)
        buttonZoom = findViewById(R.id.imageViewZoom)
        textViewError = findViewById(R.id.textViewError)
        // The error text stays hidden until showError runs.
        textViewError.visibility = View.GONE
    }

    private fun showError() {
        textViewError.visibility = View.VISIBLE
        textViewError.text = languageRepositoryKN.translate("hdnca.error_loading_media")
    }

    private fun loadImage(url: String) {
        // Each load resets the image to full parent width, with its height following the loaded
        // image.
        val layoutParams = ConstraintLayout.LayoutParams(LP.MATCH_PARENT, LP.WRAP_CONTENT)
        imageView.layoutParams = layoutParams

        Glide.with(context)
                .load(url)
                .fitCenter()
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                            resource: Drawable?, model: Any?, target: Target<Drawable>?,
                            dataSource: DataSource?, isFirstResource: Boolean
                    ): Boolean {
                        // On success, the drawable, URL and error view go to
                        // DisplayHelper.loadImage. Returning false still lets Glide set the
                        // drawable into imageView.
                        screenIScreenUtils.loadImage(resource, url, textViewError)
                        return false
                    }

                    override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves the failure to Glide's normal target handling
                        // after the error text is shown.
                        showError()
                        return false
                    }
                })
                .into(imageView)
    }

    /**
     * Clicks here report the whole attachment, while only its thumbnail URL is loaded.
     */
    fun bind(attachmentDTO: AttachmentDTO) {
        imageView.setOnClickListener {
            onFullScreenRequested?.onAttachmentClicked(attachmentDTO)
        }
        buttonZoom.setOnClickListener {
            onFullScreenRequested?.onAttachmentClicked(attachmentDTO)
        }
        loadImage(attachmentDTO.thumbnailUrl)
    }

    /**
     * Clicks pass both URLs in a FullScreenImageTransporter, where urlBigImage may be null. Only
     * the medium image is loaded here.
     */
    fun showImage(urlMediumImage: String, urlBigImage: String? = null) {
        imageView.setOnClickListener {
            onFullScreenRequested?.onFullScreenRequested(
                    FullScreenImageTransporter(urlMediumImage, urlBigImage)
            )
        }
        buttonZoom.setOnClickListener {
            onFullScreenRequested?.onFullScreenRequested(
                    FullScreenImageTransporter(urlMediumImage, urlBigImage)
            )
        }
        loadImage(urlMediumImage)
    }
}
