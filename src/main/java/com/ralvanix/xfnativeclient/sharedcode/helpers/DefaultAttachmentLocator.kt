/*
 * Implements attachment lookup by handing JSON parsing to the injected converter and taking the
 * first parsed attachment whose id matches. URLs are built by plain string joining.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO

class DefaultAttachmentLocator(
    private val jsonUtilsKN: JsonConverter
) : AttachmentLocator {

    override fun buildAttachmentUrl(BASE_URL_API: String, attachmentId: Int): String {
        // BASE_URL_API must end with a slash: base "api/" and id 7 give "api/attachments/7/data".
        return "${BASE_URL_API}attachments/$attachmentId/data"
    }

    override fun findAttachmentById(attachmentId: Int, attachmentsJson: String): AttachmentDTO? {
        // Returns null when nothing matches. Parse exceptions from the converter are not caught
        // here.
        return jsonUtilsKN.parseAttachments(attachmentsJson).firstOrNull {
            it.attachmentId == attachmentId
        }
    }
}
