/*
 * Stand-in for the esafirm image picker (com.esafirm.imagepicker), which no registry here serves.
 * Only the members the app calls. It lets the user pick image files (or videos, where allowed)
 * with the system's document picker and hands them back as Images: each picked document is
 * copied into the configured image directory, so the app gets a plain file path.
 */
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import com.esafirm.imagepicker.model.Image
import java.io.File

enum class ReturnMode { CAMERA_ONLY }

class ImagePicker private constructor(private val activity: Activity) {
    private var includeVideo = false
    private var multi = false
    private var limit = Int.MAX_VALUE
    private var origin: List<Image> = emptyList()
    private var directory = "images"

    // Kept for the library's call shape: the system picker has no camera-only mode, folder view,
    // arrow colour or camera button of its own.
    fun returnMode(mode: ReturnMode) = this
    fun folderMode(folderMode: Boolean) = this
    fun toolbarArrowColor(color: Int) = this
    fun showCamera(show: Boolean) = this

    fun includeVideo(include: Boolean) = apply { includeVideo = include }
    fun multi() = apply { multi = true }
    fun limit(count: Int) = apply { limit = count }
    fun origin(images: List<Image>) = apply { origin = images }
    fun imageDirectory(name: String) = apply { directory = name }

    fun start() {
        pending = this
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multi)
        if (includeVideo) intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    private fun copyToDirectory(context: Context, uri: Uri, id: Long): Image {
        if (uri.scheme == "file") File(uri.path!!).let { return Image(id, it.name, it.path) }
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: "image_$id"
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, directory).apply { mkdirs() }
        val file = File(dir, name)
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return Image(id, name, file.path)
    }

    companion object {
        const val REQUEST_CODE = 553
        private var pending: ImagePicker? = null

        fun create(activity: Activity) = ImagePicker(activity)

        fun shouldHandle(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
            requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null

        // The images picked before (origin) followed by the new ones, up to the limit.
        fun getImages(data: Intent?): List<Image> {
            val picker = pending ?: return emptyList()
            val uris = data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
                ?: listOfNotNull(data?.data)
            val picked = uris.mapIndexed { i, uri -> picker.copyToDirectory(picker.activity, uri, System.currentTimeMillis() + i) }
            return (picker.origin + picked).take(picker.limit)
        }
    }
}
