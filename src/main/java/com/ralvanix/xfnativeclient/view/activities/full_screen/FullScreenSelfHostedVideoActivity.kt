package com.ralvanix.xfnativeclient.view.activities.full_screen

import android.os.Bundle
import android.view.Menu
import app.ui.binding.FullScreenSelfHostedVideoBinding
import com.google.android.exoplayer2.ExoPlayer
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.IFullScreenTransporter
import javax.inject.Inject

/**
 * Plays a self-hosted video full screen. The video URL comes in the "transporter" extra, as the
 * JSON of a FullScreenVideoTransporter; the player starts on open and is released on destroy.
 */
class FullScreenSelfHostedVideoActivity : BaseFullScreenActivity() {
    private lateinit var binding: FullScreenSelfHostedVideoBinding

    @Inject
    lateinit var jsonConverter: JsonConverter

    private var player: ExoPlayer? = null

    override fun initUi() {
        App.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FullScreenSelfHostedVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val transporter = jsonConverter.parseFullScreenVideo(intent.getStringExtra("transporter").toString())
        binding.videoPlayer.loadVideoFromUrl(transporter.url, { exoPlayer ->
            player = exoPlayer
            exoPlayer.playWhenReady = true
        }, this)
    }

    /** Already full screen: a request for it again from the player is not passed on. */
    override fun onFullScreenRequested(transporter: IFullScreenTransporter) {
        finish()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    override fun updateMenu(menu: Menu) {
        menu.clear()
    }

    override fun refreshOnResume() {
        player?.play()
    }

    override fun provideScreenTag(): String = FullScreenSelfHostedVideoActivity::class.java.simpleName
}
