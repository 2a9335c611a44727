/*
 * Declares dp-to-pixel conversion and loading a URL's image into a TextView.
 */
package com.ralvanix.xfnativeclient.helpers

import android.graphics.drawable.Drawable
import android.widget.TextView

interface DisplayHelper {
    fun dpToPixels(dp: Int): Int
    fun loadImage(drawable: Drawable?, url: String?, textView: TextView)
}
