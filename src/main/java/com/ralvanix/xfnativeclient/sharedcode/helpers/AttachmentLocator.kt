/*
 * Declares building an attachment data URL from a base URL and an id, and finding an attachment by
 * id in JSON text.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO

interface AttachmentLocator {
    fun buildAttachmentUrl(BASE_URL_API: String, attachmentId: Int): String
    fun findAttachmentById(attachmentId: Int, attachmentsJson: String): AttachmentDTO?
}
