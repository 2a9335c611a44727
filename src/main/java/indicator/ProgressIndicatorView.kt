/*
 * getView creates the bar and keeps it so the later callbacks can update it; before getView they
 * do nothing. With max set to 100, progress is treated as a percentage, and onFinish hides the bar
 * instead of filling it.
 */
package indicator

import android.view.View
import android.widget.ProgressBar
import com.github.piasy.biv.indicator.ProgressIndicator
import com.github.piasy.biv.view.BigImageView

/** Shows the download progress of a BigImageView image as a horizontal bar. */
class ProgressIndicatorView : ProgressIndicator {
    private var progressBar: ProgressBar? = null

    override fun getView(parent: BigImageView): View =
        ProgressBar(parent.context, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            progressBar = this
        }

    override fun onStart() {
        progressBar?.progress = 0
    }

    override fun onProgress(progress: Int) {
        progressBar?.progress = progress
    }

    override fun onFinish() {
        progressBar?.visibility = View.GONE
    }
}
