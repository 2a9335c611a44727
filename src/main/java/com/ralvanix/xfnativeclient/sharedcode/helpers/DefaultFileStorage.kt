/*
 * Implements storage inside the app-private files directory, where each cache folder (compressed
 * images, avatars, downloaded attachments, push-notification images, videos) is a path string
 * built under a tmp folder. The getters only build paths, so createDirectory must run before
 * writing, because writeBytes does not create parent folders. Attachment saves go through
 * writeBytesToFile, which refuses names that resolve outside the target folder.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

import android.content.Context
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO
import java.io.File

class DefaultFileStorage(private val context: Context) : FileStorage {
    override fun getFileSizeMb(it: String): Float {
        // Divides the byte count by 1024 twice. A missing file has length 0, so it reports 0.
        return (File(it).length() / 1024f / 1024f)
    }
    fun getTempDirPath(): String{
        // No separator is added here because getFilesDirPath already ends with one.
        return "${getFilesDirPath()}tmp"
    }

    private fun getFilesDirPath(): String{
        return context.applicationContext.filesDir.absolutePath + File.separator
    }

    override fun getPushNotificationsDir(): String {
        return "${getTempDirPath()}${File.separator}images${File.separator}pushNotifications"
    }

    override fun createDirectory(path: String) {
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    override fun deleteOldDatabases(currentVersion: Int) {
        val allDbs = context.applicationContext.databaseList()
        for (dbName in allDbs) {
            // With currentVersion 3, database_v2.db is deleted while database_v3.db and
            // database_v3.db-journal are kept. Names without the database_v prefix are never
            // touched.
            if (dbName.startsWith("database_v")
                && !dbName.endsWith("${currentVersion}.db")
                && !dbName.endsWith("${currentVersion}.db-journal")
            ) {
                context.applicationContext.deleteDatabase(dbName)
            }
        }
    }

    override fun listFilePaths(path: String): List<String> {
        val paths = mutableListOf<String>()
        val filesInDirectory = File(path)
        // The path must be a readable directory: otherwise listFiles returns null and the non-null
        // assertion throws.
        filesInDirectory.listFiles()!!.let { listedFiles ->
            if (listedFiles.size > 1) listedFiles.sortByDescending { it.lastModified() }
            listedFiles.forEach { paths.add(it.absolutePath) }
        }
        return paths
    }

    override fun fileExists(path: String): Boolean = File(path).exists()

    @ExperimentalUnsignedTypes
    override fun readFileBytes(pathCompressed: String): ByteArray = File(pathCompressed).readBytes()

    override fun saveAttachmentBytes(byteArray: ByteArray, attachmentDTO: AttachmentDTO): String {
        return writeBytesToFile(
            byteArray,
            attachmentDTO.filename,
            getDownloadedAttachmentsDir(),
        )
    }

    override fun getCompressedDir(): String {
        return "${getTempDirPath()}${File.separator}images${File.separator}compressed"
    }

    override fun getVideosDir(): String {
        return "${getTempDirPath()}${File.separator}videos"
    }

    override fun deleteFile(path: String) {
        val file = File(path)
        if (file.exists()) file.delete()
    }

    override fun writeBytesToFile(byteArray: ByteArray, fileName: String, path: String): String {
        val file = "${path}${File.separator}${fileName}"
        val baseDir = File(path).canonicalFile
        val target = File(file).canonicalFile
        // Canonical paths resolve ".." segments, so a name like "../x" is refused. The appended
        // separator keeps a sibling folder that shares the prefix from passing.
        if (!target.path.startsWith(baseDir.path + File.separator)) {
            throw IllegalArgumentException("File name resolves outside of target directory: $fileName")
        }
        target.writeBytes(byteArray)
        // Returns the joined path as built, not the canonical one.
        return file
    }


    override fun getAvatarsDir(): String {
        return "${getTempDirPath()}${File.separator}images${File.separator}avatars"
    }

    override fun getDownloadedAttachmentsDir(): String {
        return "${getTempDirPath()}${File.separator}images${File.separator}downloaded_attachments"
    }

    override fun clearCompressedDir() {
        // A missing folder gives null and is skipped. Only direct children are deleted, and
        // non-empty subfolders remain because delete fails on them.
        File(getCompressedDir()).listFiles()?.let {
            for (child in it) {
                child.delete()
            }
        }
    }
}
