package indicator

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.github.piasy.biv.indicator.ProgressIndicator
import com.github.piasy.biv.view.BigImageView

/**
 * The progress shown over a full-screen image while it downloads: a centred horizontal bar that
 * fills with the percentage BigImageView reports and goes away when the image is ready.
 */
class ProgressIndicatorView : ProgressIndicator {
    private var bar: ProgressBar? = null

    override fun getView(parent: BigImageView): View {
        val progressBar = ProgressBar(parent.context, null, android.R.attr.progressBarStyleHorizontal)
        progressBar.max = 100
        progressBar.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        bar = progressBar
        return progressBar
    }

    override fun onStart() {
        bar?.progress = 0
        bar?.visibility = View.VISIBLE
    }

    override fun onProgress(progress: Int) {
        bar?.progress = progress
    }

    override fun onFinish() {
        bar?.visibility = View.GONE
    }
}
