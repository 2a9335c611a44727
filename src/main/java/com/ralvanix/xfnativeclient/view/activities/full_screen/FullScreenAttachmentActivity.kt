/*
 * Displays one post attachment full screen from a JSON string passed in the "transporter" intent
 * extra. onCreate prepares the loader, layout and toolbar, parses json into an AttachmentDTO, then
 * picks the video or image path by its isVideo flag, and each path hides the other path's view.
 * Images come from a stored copy, or are first downloaded and saved off the main thread.
 */
package com.ralvanix.xfnativeclient.view.activities.full_screen

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.evernote.android.state.State
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.github.piasy.biv.view.GlideImageViewFactory
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import app.ui.binding.FullScreenAttachmentBinding
import indicator.ProgressIndicatorView
import callbacks.AttachmentCallback
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.IFullScreenTransporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class FullScreenAttachmentActivity : BaseFullScreenActivity() {
    private lateinit var binding: FullScreenAttachmentBinding

    @Inject
    lateinit var okHttpClientProvider: OkHttpClientProvider

    @Inject
    lateinit var jsonUtilsKN: JsonConverter

    @Inject
    lateinit var restClientKN: ApiService

    @Inject
    lateinit var fileHelperKN: FileStorage

    /**
     * The state saver keeps this under "Json", so a recreated activity can reparse it without the
     * intent.
     */
    @State
    var json = ""
    private fun showImageAttachment(attachment: AttachmentDTO) {
        binding.videoPlayer.visibility = View.GONE
        // The IO work runs inside lifecycleScope and ends with the activity; only showImage
        // switches back to Main, where views must be touched.
        lifecycleScope.launch(Dispatchers.IO) {
            // A stored copy is reused; otherwise the bytes are fetched by attachmentId and
            // saveAttachmentBytes returns the path it wrote.
            val path: String = if (fileHelperKN.attachmentExists(attachment)) {
                fileHelperKN.getDownloadedAttachmentPath(attachment)
            } else {
                val imageBytes = restClientKN.downloadAttachment(attachment.attachmentId)
                fileHelperKN.saveAttachmentBytes(imageBytes, attachment)
            }
            val tmpImgUri = Uri.parse("file://$path")
            withContext(Dispatchers.Main) {
                binding.image.showImage(tmpImgUri)
            }
        }
    }

    private fun showVideoAttachment(attachment: AttachmentDTO) {
        binding.image.visibility = View.GONE
        // The callbacks do nothing, so clicks and full-screen requests go unhandled on this
        // screen.
        binding.videoPlayer.loadVideoFromUrl(attachment.direct_url, {}, object : AttachmentCallback {
            override fun onAttachmentClicked(attachment: AttachmentDTO) {}

            override fun onFullScreenRequested(transporter: IFullScreenTransporter) {}
        })
    }

    override fun initUi() {
        // Fills the @Inject fields that onCreate reads.
        App.appComponent.inject(this)
    }

    override fun updateMenu(menu: Menu) {
    }

    override fun provideScreenTag(): String = FullScreenAttachmentActivity::class.simpleName.toString()

    override fun refreshOnResume() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loader = GlideImageLoader.with(App.instance, okHttpClientProvider.okHttpClient)
        // The loader is installed before the layout holding the image view is inflated, and its
        // requests go through the app's OkHttp client.
        BigImageViewer.initialize(loader)

        binding = FullScreenAttachmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle2("")
        setSubtitle("")
        setupToolbar()

        // After recreation json keeps its restored value. A missing extra becomes the text "null"
        // through toString.
        if (savedInstanceState == null) {
            json = intent.getStringExtra("transporter").toString()
        }
        val imageTransporter = jsonUtilsKN.parseAttachment(json)
        val toolbar = this.toolbar
        // Back navigation on the toolbar closes the screen.
        toolbar?.setNavigationOnClickListener { _: View? -> finish() }
        binding.image.setProgressIndicator(ProgressIndicatorView())
        binding.image.setImageViewFactory(GlideImageViewFactory())

        // Exactly one branch runs.
        if (imageTransporter.isVideo) {
            showVideoAttachment(imageTransporter)
        } else {
            showImageAttachment(imageTransporter)
        }
    }
}
