/*
 * Handles a confirm-or-cancel choice on cached files. Confirming trims the downloaded-attachments
 * directory. Cancelling creates the five working directories for attachments, compressed files,
 * push notifications, avatars and videos. All file work goes through the injected FileStorage.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

class CacheCleaner(private val fileHelper: FileStorage): ActionCallback {
    override fun onConfirm() {
        trimCache()
    }

   /**
    * Nothing is deleted on this path. Whether an existing directory is left as it is depends on
    * FileStorage.createDirectory.
    */
   override fun onCancel() {
       fileHelper.createDirectory(fileHelper.getDownloadedAttachmentsDir())
       fileHelper.createDirectory(fileHelper.getCompressedDir())
       fileHelper.createDirectory(fileHelper.getPushNotificationsDir())
       fileHelper.createDirectory(fileHelper.getAvatarsDir())
       fileHelper.createDirectory(fileHelper.getVideosDir())
    }

    /**
     * Trims the downloaded attachments directory with a limit of 50.
     */
    private fun trimCache() {
        fileHelper.trimDirectoryToSize(fileHelper.getDownloadedAttachmentsDir(), 50)
    }
}
