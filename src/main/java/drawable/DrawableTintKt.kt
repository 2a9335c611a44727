package drawable

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Returns this drawable wrapped and tinted with the given color.
 */
fun Drawable.tint(color: Int): Drawable {
    // The tint is set on the wrapped drawable, which is returned instead of the receiver.
    return DrawableCompat.wrap(this).also { drawable ->
        DrawableCompat.setTint(drawable, color)
    }
}
