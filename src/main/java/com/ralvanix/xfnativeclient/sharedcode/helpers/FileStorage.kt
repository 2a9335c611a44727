/*
 * Declares the storage contract and adds default helpers built only on its abstract members:
 * timestamp image names, size-based directory trimming, and checks on downloaded-attachment paths.
 * Implementations supply the concrete directories and file operations.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO
import kotlinx.datetime.Clock

interface FileStorage {
    fun getFileSizeMb(it: String): Float
    fun getPushNotificationsDir(): String
    @Throws(Exception::class)
    fun createDirectory(path: String)
    fun deleteOldDatabases(currentVersion: Int)
    fun listFilePaths(path: String): List<String>
    fun fileExists(path: String): Boolean

    @ExperimentalUnsignedTypes
    @Throws(Exception::class)
    fun readFileBytes(pathCompressed: String): ByteArray

    @Throws(Exception::class)
    fun saveAttachmentBytes(byteArray: ByteArray, attachmentDTO: AttachmentDTO): String

    fun getAvatarsDir(): String
    fun getDownloadedAttachmentsDir(): String
    @Throws(Exception::class)
    fun clearCompressedDir()

    /**
     * The name is the current epoch milliseconds plus ".jpg", so two calls within the same
     * millisecond yield the same name.
     */
    fun generateImageFileName(): String = "${generateTimestampName()}.jpg"

    fun getCompressedDir(): String

    fun getVideosDir(): String

    @Throws(Exception::class)
    fun deleteFile(path: String)

    @Throws(Exception::class)
    fun writeBytesToFile(byteArray: ByteArray, fileName: String, path: String): String

    fun generateTimestampName(): String {
        return Clock.System.now().toEpochMilliseconds().toString()
    }

    // Files are listed newest first; once their running total exceeds the limit, the rest are deleted.
    fun trimDirectoryToSize(path: String, limitInMb: Int) {
        var totalSize = 0f
        this.listFilePaths(path).forEach { filePath ->
            totalSize += this.getFileSizeMb(filePath)

            // With a limit of 10, sizes 4, 5, 3 and 2 give running totals of 4, 9, 12 and 14, so
            // the last two files are deleted. Deleted files still count toward the total.
            if (totalSize > limitInMb) {
                this.deleteFile(path = filePath)
            }
        }
    }

    fun getDownloadedAttachmentPath(attachment: AttachmentDTO): String {
        // Must match where saveAttachmentBytes writes, which is the downloaded-attachments folder
        // joined with the attachment's filename, or attachmentExists will miss saved files.
        return "${getDownloadedAttachmentsDir()}/${attachment.filename}"
    }

    fun attachmentExists(attachment: AttachmentDTO): Boolean {
        return fileExists(path = getDownloadedAttachmentPath(attachment))
    }

}
