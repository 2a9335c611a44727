/*
 * Checks selected images and videos against the server options, then uploads them as attachments.
 * uploadMedias maps the content type to a context field and an upload type. It then reads each
 * file's bytes and passes them to requestAttachmentKey, which creates a key on the first file and
 * adds every later file to that key. Each file is marked as uploaded and sent back to the view one
 * at a time. validateMedia throws on the first item the validator rejects.
 */
package app.presenter

import alerts.ViewCommand
import app.prefs.SettingsRepository
import app.prefs.Translator
import com.ralvanix.xfnativeclient.exceptions.ImageValidationException
import com.ralvanix.xfnativeclient.exceptions.VideoValidationException
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.helpers.MediaSelectionValidator
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService

abstract class MediaUploadPresenter(
    private val settingsRepository: SettingsRepository,
    private val attachmentValidatorKN: MediaSelectionValidator,
    languageRepositoryKN: Translator,
    private val fileHelperKN: FileStorage,
    callback: CommandCallback,
    private val restClientKN: ApiService,
    rlogKN: Logger
) : BasePresenter(rlogKN, callback, languageRepositoryKN) {
    // The first upload creates a new attachment key, later uploads are added to that key
    private suspend fun requestAttachmentKey(
        counter: Int,
        typePart: String,
        contentType: String,
        contextKey: String,
        contextId: String,
        byteArray: ByteArray,
        key: String?,
        name: String
    ): String {
        return when (counter) {
            0 -> {
                val map: MutableMap<String, String> = HashMap()
                map["type"] = typePart
                // The context entry is left out when contextKey is empty, which uploadMedias does
                // only for "conversation_message".
                if (contextKey.isNotEmpty()) map[contextKey] = contextId
                restClientKN.uploadAttachment(map, byteArray, name).key
            }
            else -> {
                // Safe to force-unwrap here only because counter is above zero, so uploadMedias
                // passes in the key returned by the previous call.
                restClientKN.uploadAttachmentToKey(key!!, byteArray, name)
                key
            }
        }
    }

    protected suspend fun uploadMedias(
        medias: List<CustomSelectedMedia>,
        contextId: String,
        contentType: String
    ):
            String? {
        var attachmentHash: String? = null
        var key: String
        val action: String
        // Mapping: "thread" to context[node_id], "post" to context[thread_id],
        // "conversation_message" to no context, and any other value, including
        // "conversation_message_reply", to context[conversation_id].
        when (contentType) {
            "thread" -> key = "context[node_id]"
            "post" -> key = "context[thread_id]"
            else -> {
                key = if (contentType == "conversation_message") "" else "context[conversation_id]"
            }
        }
        // Both conversation types upload as "conversation_message". "thread", "post" and all other
        // types upload as "post".
        action =
            if (contentType == "conversation_message_reply" ||
                contentType == "conversation_message"
            ) "conversation_message" else "post"
        var count = 0
        var media: CustomSelectedMedia
        var path: String
        var attachment: ByteArray
        var name: String
        for (s in medias) {
            media = s
            // Videos are read from their original path, and images from their compressed copy.
            path = if (media.isVideo) media.pathOriginal else media.pathCompressed
            attachment = fileHelperKN.readFileBytes(path)
            name = media.name
            // For three files, call 0 creates key K, and calls 1 and 2 add their files to K and
            // return K.
            attachmentHash = requestAttachmentKey(
                count,
                action,
                contentType,
                key,
                contextId,
                attachment,
                attachmentHash,
                name
            )
            count++
            media.uploaded = true
            // Nothing here catches errors, so if a later upload throws, the earlier items stay
            // marked as uploaded and the exception reaches the caller.
            callback.onCommand(ViewCommand.ShowSelectedMedia(media))
        }
        // Null when medias is empty, because the loop never runs.
        return attachmentHash
    }

    @Throws(ImageValidationException::class, VideoValidationException::class)
    fun validateMedia(selectedMedia: List<CustomSelectedMedia>): List<CustomSelectedMedia> {
        // Options are read once for the whole list.
        val options = settingsRepository.getOptions()
        // Stops at the first rejected item. Both exception types carry that media and the same
        // translated message.
        for (i in selectedMedia.indices) {
            val media = selectedMedia[i]
            if (media.isVideo) {
                if (!attachmentValidatorKN.isVideoAllowed(media, options)) {
                    throw VideoValidationException(
                        media,
                        languageRepositoryKN.translate("uploaded_file_is_too_large")
                    )
                }
            } else if (!attachmentValidatorKN.isImageAllowed(media, options)) {
                throw ImageValidationException(
                    media,
                    languageRepositoryKN.translate("uploaded_file_is_too_large")
                )
            }
        }
        // The same list is returned unchanged when every item passes.
        return selectedMedia
    }
}
