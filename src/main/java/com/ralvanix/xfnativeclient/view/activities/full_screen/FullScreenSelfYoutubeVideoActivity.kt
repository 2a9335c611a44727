package com.ralvanix.xfnativeclient.view.activities.full_screen

import android.os.Bundle
import android.view.Menu
import app.ui.binding.FullScreenYoutubeVideoBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.ralvanix.xfnativeclient.App

/**
 * Plays one YouTube video full screen; its id comes in the "VIDEO_ID" extra. The player view
 * follows this activity's lifecycle, so it pauses and is released with it.
 */
class FullScreenSelfYoutubeVideoActivity : BaseFullScreenActivity() {
    private lateinit var binding: FullScreenYoutubeVideoBinding

    override fun initUi() {
        App.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FullScreenYoutubeVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val videoId = intent.getStringExtra("VIDEO_ID").orEmpty()
        lifecycle.addObserver(binding.videoPlayer)
        binding.videoPlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })
    }

    override fun updateMenu(menu: Menu) {
        menu.clear()
    }

    override fun refreshOnResume() {
        window.decorView.keepScreenOn = true
    }

    override fun provideScreenTag(): String = FullScreenSelfYoutubeVideoActivity::class.java.simpleName
}
