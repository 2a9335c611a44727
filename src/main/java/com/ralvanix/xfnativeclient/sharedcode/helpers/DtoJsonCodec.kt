/*
 * Converts the app's data-transfer objects to and from JSON text with kotlinx.serialization. One
 * Json instance, configured once in a field, backs every encode and decode call, so all methods
 * follow the same parsing rules. The interface methods pair a parse and a serialize for most
 * types. Four public encoders without override cover lists and nested objects the interface lacks.
 * Decoding throws a serialization exception on malformed JSON or a missing required field rather
 * than returning null.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.FullScreenImageTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.FullScreenVideoTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.AvatarUrlsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.CustomFieldsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.OptionsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth.OwnUserDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.RecipientDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.XFError
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.XFErrorsTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class DtoJsonCodec : JsonConverter {
    private val json = Json { ignoreUnknownKeys = true; useAlternativeNames = false }

    fun encodeRecipientList(item: List<RecipientDTO>): String {
        // The serializer is chosen from the static List<RecipientDTO> type, so the output is a
        // JSON array of recipient objects. An empty list encodes as [].
        return json.encodeToString(item)
    }

    fun encodeAttachmentList(list: List<AttachmentDTO>): String {
        return json.encodeToString(list)
    }

    fun encodeAvatarUrls(item: AvatarUrlsDTO): String {
        return json.encodeToString(item)
    }

    fun encodeCustomFields(item: CustomFieldsDTO): String {
        return json.encodeToString(item)
    }

    override fun parseError(json: String): XFError {
        // The String parameter shadows the field, so this.json is required to reach the configured
        // Json. A bare json here would be the input text.
        return this.json.decodeFromString<XFError>(json)
    }

    override fun parseErrorsTransporter(json: String): XFErrorsTransporter {
        return this.json.decodeFromString<XFErrorsTransporter>(json)
    }

    override fun parseOptions(json: String): OptionsDTO {
        return this.json.decodeFromString<OptionsDTO>(json)
    }

    override fun serializeOptions(options: OptionsDTO): String {
        // Serialize methods have no parameter named json, so a bare json here already means the
        // configured field.
        return json.encodeToString(options)
    }

    override fun parseUser(json: String): UserDTO {
        return this.json.decodeFromString<UserDTO>(json)
    }

    override fun serializeUser(user: UserDTO): String {
        return json.encodeToString(user)
    }

    override fun parseAvatarUrls(json: String): AvatarUrlsDTO {
        return this.json.decodeFromString<AvatarUrlsDTO>(json)
    }

    override fun serializeOwnUser(ownUser: OwnUserDTO): String {
        return json.encodeToString(ownUser)
    }

    override fun parseOwnUser(json: String): OwnUserDTO {
        return this.json.decodeFromString<OwnUserDTO>(json)
    }

    override fun parseAttachment(json: String): AttachmentDTO {
        return this.json.decodeFromString<AttachmentDTO>(json)
    }

    override fun parseAttachments(json: String): MutableList<AttachmentDTO> {
        // A JSON array decodes into a new MutableList, so callers may add or remove attachments.
        // An input of [] yields an empty list, and a top-level object instead of an array throws.
        return this.json.decodeFromString<MutableList<AttachmentDTO>>(json)
    }

    override fun serializeAttachment(attachment: AttachmentDTO): String {
        return json.encodeToString(attachment)
    }

    override fun parseRecipients(json: String): MutableList<RecipientDTO> {
        return this.json.decodeFromString<MutableList<RecipientDTO>>(json)
    }

    override fun parseFullScreenVideo(json: String): FullScreenVideoTransporter {
        return this.json.decodeFromString<FullScreenVideoTransporter>(json)
    }

    override fun serializeFullScreenVideo(transporter: FullScreenVideoTransporter): String {
        return json.encodeToString(transporter)
    }

    override fun parseFullScreenImage(json: String): FullScreenImageTransporter {
        return this.json.decodeFromString<FullScreenImageTransporter>(json)
    }

    override fun serializeFullScreenImage(transporter: FullScreenImageTransporter): String {
        return json.encodeToString(transporter)
    }

}
