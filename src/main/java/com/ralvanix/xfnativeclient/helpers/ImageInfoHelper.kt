/*
 * Shows image diagnostics in a TextView when the app runs in debug mode, and converts dp values to
 * pixels. loadImage fetches the image file through Glide on an IO coroutine and blocks that
 * coroutine until the request ends. When the file is ready, the listener moves to the main thread,
 * decodes the file and writes the source, URL, size, file and displayed dimensions and screen size
 * into the text view. Outside debug mode loadImage does nothing, and errors on either thread are
 * logged through rlog.
 */
package com.ralvanix.xfnativeclient.helpers

import globals.GlobalVariables
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.prefs.SettingsRepository
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralvanix.xfnativeclient.App
import com.bumptech.glide.Glide
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements DisplayHelper; debug diagnostics are only produced when globalVariables.isDebug is
 * set.
 */
class ImageInfoHelper(
        private val settingsRepository: SettingsRepository,
        private val globalVariables: GlobalVariables,
        private val rlog: Logger
) : DisplayHelper {
    /**
     * Multiplies by the display density and truncates toward zero, so 10 dp at density 2.75 gives
     * 27.5 and returns 27.
     */
    override fun dpToPixels(dp: Int): Int {
        return (dp * App.instance.resources.displayMetrics.density).toInt()
    }

    override fun loadImage(
            drawable: Drawable?,
            url: String?,
            textView: TextView
    ) {
        // In debug mode, fetch the image file and show its diagnostics in the text view
        if (globalVariables.isDebug) {
            // The request runs through submit().get(), which blocks until Glide finishes, so it is
            // started on the IO dispatcher rather than the caller's thread; a failed load makes
            // get() throw, and the outer catch logs it.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                Glide.with(textView.context)
                        .asFile()
                        .load(url)
                        .addListener(object : RequestListener<File?> {
                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<File?>?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                // Returning false leaves the failure to Glide, which then fails
                                // the future awaited by get().
                                return false
                            }

                            override fun onResourceReady(
                                    resource: File?,
                                    model: Any?,
                                    target: Target<File?>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                if (resource != null) {
                                    // Views may only be changed on the main thread, so decoding
                                    // and the text update move there from Glide's callback.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        try {
                                            textView.visibility = View.VISIBLE
                                            val f = BitmapFactory.decodeFile(resource.absolutePath)
                                            // Converts bytes to kilobytes and rounds to the
                                            // nearest whole number, so a 1536-byte file gives 1.5
                                            // and shows as 2 Kb.
                                            val imageSize = resource.length() / 1024.0f
                                            var sizekB = Math.round(imageSize)
                                            // The drawable's bitmap gives the displayed size; a
                                            // null or non-bitmap drawable throws here, as an
                                            // unreadable file does when its width is read, and the
                                            // catch then shows the exception message instead of
                                            // the diagnostics.
                                            var h = drawable as BitmapDrawable
                                            val bitmap = h.getBitmap()
                                            val iWidth = f.width
                                            val iHeight = f.height
                                            val scaledWidth = bitmap.width
                                            val scaledHeight = bitmap.height
                                            var info = "- Data source: ${dataSource?.name}\n"
                                            info += "- Url: $url\n"
                                            info += "- Size: ${sizekB} Kb\n"
                                            info += "- File Image Dimensions: ${iWidth}x${iHeight}\n"
                                            info += "- Displayed Image Dimensions: ${scaledWidth}x${scaledHeight}\n"
                                            info += "- Screen Dimensions: ${screenDimensions}\n"
                                            textView.text = info
                                        } catch (e: Exception) {
                                            rlog.logException("", e)
                                            textView.text = e.message
                                        }
                                    }
                                }
                                // Returning false lets Glide complete the request normally so that
                                // get() can return.
                                return false
                            }
                        })
                        .submit()
                        .get()
                } catch (e: Exception) {
                    rlog.logException("", e)
                }
            }

        }

    }

    /**
     * Reads the default display's size in pixels on every access and formats it as width x height,
     * for example 1080 x 2340.
     */
    val screenDimensions: String
        get() {
            val windowManager = App.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size.x.toString() + " x " + size.y
        }

}
