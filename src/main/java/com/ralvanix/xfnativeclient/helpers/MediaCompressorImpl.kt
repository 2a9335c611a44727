/*
 * Prepares a selected media item for upload by changing and returning the same object. A video is
 * not compressed: its original path is copied into pathToVideoThumbnail. An image is recompressed
 * by the Compressor library to JPEG at quality 75, into a freshly named file in the
 * compressed-images folder, and that file's path is stored in pathCompressed. The maximum width
 * and height from the attachment settings decide whether the image is also scaled down.
 */
package com.ralvanix.xfnativeclient.helpers

import globals.GlobalVariables
import android.content.Context
import android.graphics.Bitmap
import app.prefs.SettingsRepository
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import java.io.File

class MediaCompressorImpl(private val settingsRepository: SettingsRepository,
                          private val globalVariables: GlobalVariables,
                          private val context: Context,
                          private val fileHelper: FileStorage
) : MediaProcessor {
    override suspend fun processMedia(media: CustomSelectedMedia): CustomSelectedMedia {
        val options = settingsRepository.getOptions()

        val imageFileOriginal = File(media.pathOriginal)
        // The file name comes from fileHelper.generateImageFileName. Any existing file with that
        // name is deleted first, and this happens even for videos, before the video check.
        val imageFileCompressed = File(globalVariables.folderCompressedImages + File.separator + fileHelper.generateImageFileName())
        
        if (imageFileCompressed.exists()) {
            imageFileCompressed.delete()
        }

        if (media.isVideo) {
            media.pathToVideoThumbnail = media.pathOriginal
            return media
        }

        // Only when both limits are zero or below is no size bound passed. If just one is set,
        // both are still passed, for example default(1280, 0, JPEG, 75).
        if (options.attachments.attachmentMaxWidth <= 0 && options.attachments.attachmentMaxHeight <= 0) {
            Compressor.compress(context, imageFileOriginal) {
                default(format = Bitmap.CompressFormat.JPEG, quality = 75)
                destination(imageFileCompressed)
            }
        } else {
            Compressor.compress(context, imageFileOriginal) {
                default(options.attachments.attachmentMaxWidth, options.attachments.attachmentMaxHeight, Bitmap.CompressFormat.JPEG, 75)
                destination(imageFileCompressed)
            }
        }

        // Compressor.compress suspends until the output is written, so this path points at a
        // finished file once the method returns.
        media.pathCompressed = imageFileCompressed.absolutePath

        return media
    }
}
