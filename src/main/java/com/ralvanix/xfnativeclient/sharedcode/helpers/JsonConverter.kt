/*
 * Declares conversion between JSON text and the app's data objects: users, options, attachments,
 * errors, recipients, avatar URLs and full-screen media transporters. Some types have both a parse
 * and a serialize method, so they can be stored as strings and rebuilt later. Others are only ever
 * read from JSON. Every method is declared with @Throws, so callers must expect an exception on
 * malformed or unexpected input rather than a null result.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.FullScreenImageTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.FullScreenVideoTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.AvatarUrlsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.OptionsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth.OwnUserDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.RecipientDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.XFError
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.XFErrorsTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO

interface JsonConverter {

    @Throws(Exception::class)
    fun parseAvatarUrls(json: String): AvatarUrlsDTO

    @Throws(Exception::class)
    fun parseRecipients(json: String): List<RecipientDTO>

    @Throws(Exception::class)
    fun serializeUser(user: UserDTO): String

    @Throws(Exception::class)
    fun parseUser(json: String): UserDTO

    @Throws(Exception::class)
    fun parseFullScreenImage(json: String): FullScreenImageTransporter

    @Throws(Exception::class)
    fun serializeFullScreenImage(transporter: FullScreenImageTransporter): String

    @Throws(Exception::class)
    fun parseError(json: String): XFError

    /**
     * Reads a whole list from one JSON string. DefaultAttachmentLocator searches this list for a
     * matching attachmentId.
     */
    @Throws(Exception::class)
    fun parseAttachments(json: String): List<AttachmentDTO>

    @Throws(Exception::class)
    fun serializeFullScreenVideo(transporter: FullScreenVideoTransporter): String

    /**
     * This is the single-object counterpart of parseAttachments, and it pairs with
     * serializeAttachment.
     */
    @Throws(Exception::class)
    fun parseAttachment(json: String): AttachmentDTO

    @Throws(Exception::class)
    fun parseErrorsTransporter(json: String): XFErrorsTransporter

    @Throws(Exception::class)
    fun parseFullScreenVideo(json: String): FullScreenVideoTransporter

    @Throws(Exception::class)
    fun parseOptions(json: String): OptionsDTO

    @Throws(Exception::class)
    fun serializeAttachment(attachment: AttachmentDTO): String

    @Throws(Exception::class)
    fun parseOwnUser(json: String): OwnUserDTO

    @Throws(Exception::class)
    fun serializeOwnUser(ownUser: OwnUserDTO): String

    @Throws(Exception::class)
    fun serializeOptions(options: OptionsDTO): String
}
