/*
 * Sends a message in a conversation. It validates the selected media, uploads them under a context
 * chosen by conversationId, and then either starts a new conversation or replies to an existing
 * one. It caches what the server returns. conversationId sets the mode everywhere: 1 or more means
 * a reply, and anything else means a new conversation. Validation failures become view commands,
 * and other errors go to handleError from MediaUploadPresenter. refresh clears the compressed
 * directory and shows the cached conversation when replying.
 */
package alerts

import app.cache.ForumCacheRepository
import app.presenter.CommandCallback
import app.presenter.MediaUploadPresenter
import app.prefs.SettingsRepository
import app.prefs.Translator
import com.ralvanix.xfnativeclient.exceptions.ImageValidationException
import com.ralvanix.xfnativeclient.exceptions.VideoValidationException
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.helpers.MediaSelectionValidator
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.HDUnknownException
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService

/**
 * The constructor arguments are forwarded to MediaUploadPresenter. That class supplies
 * validateMedia, uploadMedias, hideLoading, handleError and callback.
 */
class ConversationMessageSender (
    private val databaseKN: ForumCacheRepository,
    callback: CommandCallback,
    private val restClientKN: ApiService,
    private val settingsRepository: SettingsRepository,
    languageRepositoryKN: Translator,
    private val fileHelperKN: FileStorage,
    private val attachmentValidatorKN: MediaSelectionValidator,
    private val conversationId: Int,
    rlogKN: Logger
) : MediaUploadPresenter(
    settingsRepository = settingsRepository,
    attachmentValidatorKN = attachmentValidatorKN,
    languageRepositoryKN = languageRepositoryKN,
    fileHelperKN = fileHelperKN,
    callback = callback,
    restClientKN = restClientKN,
    rlogKN = rlogKN
) {

    private suspend fun postConversation(title: String, message: String, attachmentKey: String?, recipients: List<Int>) {
        var recipientsInline = ""
        // Each id gets a trailing comma, so [3, 7, 12] builds "3,7,12," before the last comma is
        // dropped. An empty list stays "".
        recipients.forEach { recipientsInline += "$it," }
        recipientsInline = recipientsInline.removeSuffix(",")
        val result = restClientKN.startConversation(
            recipientIds = recipientsInline,
            title = title,
            message = message,
            attachmentKey = attachmentKey
        )

        // On a failed response nothing is cached and the error is thrown to the caller.
        if (result.success)
            databaseKN.saveConversation(result.conversation)
        else
            throw HDUnknownException("Unknown error when posting a conversation")
    }

    /**
     * Replies always target the conversationId given at construction. On success the whole
     * response object is cached as the new message.
     */
    private suspend fun postReply(message: String, attachmentKey: String?) {
        val result = restClientKN.replyToConversation(
            conversationId = conversationId,
            message = message,
            attachmentKey = attachmentKey
        )

        if (result.success)
            databaseKN.saveConversationMessage(result)
        else
            throw HDUnknownException("Unknown error when posting a reply to a conversation")
    }

    /**
     * The steps must run in this order. Media are validated before any upload, and the upload runs
     * before posting so its key can go with the message. The compressed directory is cleared and
     * the placeholder reset only after the post succeeds.
     */
    suspend fun sendMessage(message: String, title: String, selectedMedia: List<CustomSelectedMedia>, recipients: List<Int>) {
        var attachmentKey: String?

        try {
            hideLoading()

            // Validate media
            val mediasToUpload = validateMedia(selectedMedia)

            // Upload the medias
            val isReply = conversationId >= 1
            val context = if (isReply) "conversation_message_reply" else "conversation_message"
            // For a new conversation the own user id is the upload context. If no own user is
            // stored, the ?. chain gives null, and toString turns it into the text "null".
            val contextId : String = if (isReply) conversationId.toString() else settingsRepository.getOwnUser()?.userId.toString()
            // The returned key is nullable and is passed unchanged to whichever post call follows.
            attachmentKey = uploadMedias(mediasToUpload, contextId, context)

            // Send the message
            if (!isReply)
                postConversation(title, message, attachmentKey, recipients)
            else
                postReply(message, attachmentKey)

            // Clear the compressed directory
            fileHelperKN.clearCompressedDir()

            // Reset placeholder info
            callback.onCommand(ViewCommand.ShowPlaceholder())
        } catch (validation: VideoValidationException) {
            callback.onCommand(ViewCommand.ShowVideoError(validation))
        } catch (e: ImageValidationException) {
            callback.onCommand(ViewCommand.ShowImageError(e))
        } catch (e: Exception) {
            // This generic catch comes after the two validation catches, so those exceptions reach
            // their own commands. It also receives the HDUnknownException thrown by either post
            // method.
            handleError(e)
        } finally {
            hideLoading()
        }
    }

    override suspend fun refresh() {
        try {
            hideLoading()
            fileHelperKN.clearCompressedDir()

            // We only need to show something if we are replying to a thread to show the thread details
            val conversation = if (conversationId > 0)
                databaseKN.getConversation(conversationId)
            else
                null

            // For a new conversation this sends ShowConversationInfo with null.
            callback.onCommand(ViewCommand.ShowConversationInfo(conversation))
        } catch (e: Exception) {
            handleError(e)
        } finally {
            hideLoading()
        }
    }
}
