/*
 * Plays a server-hosted video inside a FrameLayout that holds a PlayerView, a message text and a
 * zoom button. loadVideo turns an attachment id into a URL with the injected locator and the API
 * base, then hands off to loadVideoFromUrl. That method either builds a fresh ExoPlayer fed
 * through the injected OkHttp client or, when the session is not valid, shows a translated login
 * message instead. The new player reaches the caller through a callback, and the zoom button
 * forwards the URL for full-screen playback.
 */
package com.ralvanix.xfnativeclient.custom_views

import globals.GlobalVariables
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.textview.MaterialTextView
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider
import com.ralvanix.xfnativeclient.sharedcode.helpers.AttachmentLocator
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.FullScreenVideoTransporter
import com.laequitacion.app.R
import callbacks.AttachmentCallback
import okhttpsource.OkHttpSource
import app.prefs.SettingsRepository
import app.prefs.Translator
import javax.inject.Inject

class SelfHostedVideoPlayer : FrameLayout {
    private lateinit var playerViewTextView: MaterialTextView
    private lateinit var zoomButton: ImageView
    private lateinit var playerView: PlayerView

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    @Inject
    lateinit var settingsRepositoryKN: SettingsRepository

    @Inject
    lateinit var okHttpProvider: OkHttpClientProvider

    @Inject
    lateinit var languageRepositoryKN: Translator

    @Inject
    lateinit var globalVariablesKN: GlobalVariables

    @Inject
    lateinit var generalEntityHelper: AttachmentLocator

    /**
     * Injection follows inflation, and both must finish before loadVideo, which reads the injected
     * locator, settings and client.
     */
    private fun initViews() {
        inflate(context, R.layout.include_exoplayer, this)
        App.accessor.appComponent.inject(this)

        playerView = findViewById(R.id.PlayerView)
        playerViewTextView = findViewById(R.id.PlayerViewTextView)
        zoomButton = findViewById(R.id.imageViewZoom)
    }

    fun loadVideo(
        attachmentId: Int,
        onExoplayerCreatedCallback: (ExoPlayer) -> Unit,
        fullScreenRequestedCallback: AttachmentCallback,
    ) {
        val VideoURL =
            generalEntityHelper.buildAttachmentUrl(globalVariablesKN.baseUrlApi, attachmentId)
        loadVideoFromUrl(VideoURL, onExoplayerCreatedCallback, fullScreenRequestedCallback)
    }

    fun loadVideoFromUrl(
        url: String,
        onExoplayerCreatedCallback: (ExoPlayer) -> Unit,
        fullScreenRequestedCallback: AttachmentCallback,
    ) {
        // Both children are hidden first, so a repeated call leaves only the branch chosen below
        // visible, whatever an earlier call showed.
        this.visibility = VISIBLE
        playerViewTextView.visibility = GONE
        playerView.visibility = GONE
        // Videos are only played when the session is valid
        if (settingsRepositoryKN.isSessionValid()) {
            playerView.visibility = VISIBLE

            val context = playerView.context

            // A new player is built on every call. The view keeps it only through
            // playerView.player, so the callback below is the caller's handle to it.
            val player = ExoPlayer.Builder(context).build()
            playerView.player = player

            val client = okHttpProvider.okHttpClient
            // Media bytes are requested through a data source factory built on the provider's
            // OkHttp client.
            val httpDataSourceFactory = OkHttpSource.Factory(client)
            val mediaSource = MediaItem.fromUri(url)
            val videoSource =
                ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(mediaSource)

            player.setMediaSource(videoSource)
            onExoplayerCreatedCallback(player)
            // The zoom listener is set only in this branch and passes the same URL, so full-screen
            // playback reads the same stream.
            zoomButton.setOnClickListener { fullScreenRequestedCallback.onFullScreenRequested(FullScreenVideoTransporter(url)) }
        } else {
            // No player is created in this branch, so the caller's callback is never invoked when
            // the session is not valid.
            playerViewTextView.text =
                languageRepositoryKN.translate("hdnca.content_only_available_for_logged_in_users")
            playerViewTextView.visibility = VISIBLE
        }
    }
}
