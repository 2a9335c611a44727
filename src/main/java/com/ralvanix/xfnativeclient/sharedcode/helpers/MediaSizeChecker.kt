/*
 * Checks selected images against the attachment size limit and videos against the video limit,
 * both measured in kilobytes on disk.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.OptionsDTO
import java.io.File

class MediaSizeChecker : MediaSelectionValidator {

    override fun isImageAllowed(media: CustomSelectedMedia, options: OptionsDTO): Boolean {
        val compressedFile = File(media.pathCompressed)
        // Integer division rounds down, so 1,500 bytes counts as 1 KB. A missing file has length
        // 0.
        val sizeInKb = compressedFile.length() / 1024
        return sizeInKb <= options.attachments.attachmentMaxFileSize
    }

    override fun isVideoAllowed(media: CustomSelectedMedia, options: OptionsDTO): Boolean {
        val videoFile = File(media.pathOriginal)
        val sizeInKb = videoFile.length() / 1024
        return sizeInKb <= options.attachments.videoMaxSize
    }
}
