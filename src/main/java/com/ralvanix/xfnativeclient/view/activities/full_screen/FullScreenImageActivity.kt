/*
 * Shows a single image full screen from a JSON string passed in the "transporter" intent extra.
 * onCreate sets up the loader, layout and toolbar, then parses json into a full-screen image
 * description. It shows the large URL and falls back to the medium one.
 */
package com.ralvanix.xfnativeclient.view.activities.full_screen

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import com.evernote.android.state.State
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.github.piasy.biv.view.GlideImageViewFactory
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter
import app.ui.binding.FullScreenImageBinding
import indicator.ProgressIndicatorView
import javax.inject.Inject

class FullScreenImageActivity : BaseFullScreenActivity() {
    private lateinit var binding: FullScreenImageBinding

    @Inject
    lateinit var okHttpClientProvider: OkHttpClientProvider

    @Inject
    lateinit var jsonUtilsKN: JsonConverter

    /**
     * The state saver keeps this under "Json", so it can be reparsed after recreation.
     */
    @State
    var json = ""
    override fun initUi() {
        App.appComponent.inject(this)
    }

    override fun updateMenu(menu: Menu) {
    }

    override fun provideScreenTag(): String = FullScreenImageActivity::class.simpleName.toString()

    override fun refreshOnResume() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val loader = GlideImageLoader.with(App.instance, okHttpClientProvider.okHttpClient)
        // The loader is installed before the layout holding the image view is inflated, and its
        // requests go through the app's OkHttp client.
        BigImageViewer.initialize(loader)

        binding = FullScreenImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle2("")
        setSubtitle("")
        setupToolbar()

        // Only a fresh start reads the intent. A missing extra becomes the text "null".
        if (savedInstanceState == null) {
            json = intent.getStringExtra("transporter").toString()
        }
        val imageTransporter = jsonUtilsKN.parseFullScreenImage(json)
        val toolbar = this.toolbar
        toolbar?.setNavigationOnClickListener { _: View? -> finish() }
        binding.image.setProgressIndicator(ProgressIndicatorView())
        binding.image.setImageViewFactory(GlideImageViewFactory())

        // isNullOrEmpty treats null and "" alike, so when bigImageUrl is "" the medium URL is
        // shown.
        if (!imageTransporter.bigImageUrl.isNullOrEmpty()) {
            binding.image.showImage(Uri.parse(imageTransporter.bigImageUrl))
        } else {
            binding.image.showImage(Uri.parse(imageTransporter.mediumImageUrl))
        }
    }
}
