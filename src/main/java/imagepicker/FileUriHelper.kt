package imagepicker

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.Locale

object FileUriHelper {

    /**
     * Throws IllegalArgumentException when the file lies outside the paths configured for this
     * provider authority.
     */
    fun getFileUri(context: Context, file: File): Uri {
        val applicationContext = context.getApplicationContext()
        // The provider authority is the package name followed by the image picker suffix.
        return FileProvider.getUriForFile(
            applicationContext,
            String.format(
                Locale.ENGLISH,
                "%s%s",
                applicationContext.packageName,
                ".imagepicker.provider"
            ),
            file
        )
    }
}
