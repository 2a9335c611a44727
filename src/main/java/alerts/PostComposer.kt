/*
 * Drives the compose screen for either a new thread or a reply. refresh loads the target node and,
 * for replies, the cached thread; submitPost then validates and uploads the chosen media, posts
 * through ApiService and stores the server's answer in the local cache. The postId field picks the
 * path, with zero meaning a new thread, and on that path the threadId field serves as the node id.
 * Both public calls bracket their work with ShowProgress commands and send results or errors to
 * the view through CommandCallback. refresh must run before a reply is submitted, since postReply
 * reads the thread it sets.
 */
package alerts

import app.cache.ForumCacheRepository
import app.prefs.SettingsRepository
import app.prefs.Translator
import app.presenter.CommandCallback
import app.presenter.MediaUploadPresenter
import com.ralvanix.xfnativeclient.exceptions.ImageValidationException
import com.ralvanix.xfnativeclient.exceptions.VideoValidationException
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.helpers.MediaSelectionValidator
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.PostThreadResultDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.HDUnknownException
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.PostTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.PostsDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.Node
import forum.model.ThreadView

class PostComposer(
    private val databaseKN: ForumCacheRepository,
    private val threadId : Int,
    private val postId : Int,
    private val isNewPost: Boolean,
    private val viewModelAdapterCallbacks : CommandCallback,
    private val restClientKN: ApiService,
    private val settingsRepository : SettingsRepository,
    languageRepositoryKN : Translator,
    private val fileHelperKN: FileStorage,
    attachmentValidatorKN : MediaSelectionValidator,
    rlogKN: Logger
) : MediaUploadPresenter(
    settingsRepository,
    attachmentValidatorKN,
    languageRepositoryKN,
    fileHelperKN,
    viewModelAdapterCallbacks,
    restClientKN,
    rlogKN
) {

    /**
     * Set by refresh: the cached thread when postId is positive, otherwise null.
     */
    var thread : ThreadView? = null
    /**
     * Assigned only in refresh; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var node : Node

    private suspend fun postReply(
        message: String,
        attachmentKey : String?) {

        // Non-null only after refresh ran with a positive postId; otherwise this throws
        // NullPointerException, which submitPost routes to handleError.
        val thread = thread!!
        val transporter : PostTransporter = restClientKN.replyToThread(thread.threadId, message, attachmentKey)

        if(transporter.success) {

            // isNewPost decides which cache method stores the returned transporter.
            if (isNewPost) {
                databaseKN.savePosts(transporter)
            } else {
                databaseKN.savePostTransporter(transporter)
            }

        } else {
            // An unsuccessful reply surfaces as an exception so that submitPost's catch handles
            // it, skipping the directory cleanup and the placeholder command.
            throw HDUnknownException(message = "Unknown error when posting a a reply to a thread")
        }
    }

    private suspend fun postThread(
        title: String,
        message: String,
        attachmentKey: String?,
    ) {
        // nodeId receives the threadId field, the same id that refresh uses to load the node.
        val result : PostThreadResultDTO = restClientKN.postThread(
            nodeId = threadId,
            title = title,
            message = message,
            attachmentKey = attachmentKey,
        )

        if (result.success) {

            // Page one in oldest-first order puts the opening post at index zero; an empty list
            // would throw when that index is read.
            val posts : PostsDTO = restClientKN.getThreadPosts(
                threadId = result.thread.threadId,
                page = 1,
                oldFirst = true
            )

            // The new thread is stored under the node id together with its first post.
            databaseKN.saveThreadWithFirstPost(
                result.thread,
                threadId,
                posts.posts[0],
            )
        } else {
            throw HDUnknownException("Unknown error when posting a thread")
        }
    }

    suspend fun submitPost(
        message: String,
        title : String,
        selectedMedia: List<CustomSelectedMedia>,
    ) {
        try {

            viewModelAdapterCallbacks.onCommand(ViewCommand.ShowProgress())

            val validMedias = validateMedia(selectedMedia)

            // A zero post id means a new thread is being created
            val isThread = postId == 0

            // type and mediaId tell uploadMedias what the attachments belong to: the node id for a
            // thread, the server thread id for a reply.
            val type = if (isThread) {
                "thread"
            } else {
                "post"
            }

            val mediaId = if(isThread) {
                threadId.toString()
            } else {
                // postId is a local id, so the cached thread is looked up to get its server
                // threadId.
                val thread = databaseKN.getThreadByLocalId(postId)
                thread.threadId.toString()
            }

            val uploadResponse = uploadMedias(validMedias, mediaId, type)

            if(isThread) {
                postThread(title, message, uploadResponse)
            } else {
                postReply(message, uploadResponse)
            }

            // Runs only after a successful post, so compressed files remain if validation, upload
            // or posting fails.
            fileHelperKN.clearCompressedDir()

            viewModelAdapterCallbacks.onCommand(ViewCommand.ShowPlaceholder())

        }catch (e: VideoValidationException) {
            viewModelAdapterCallbacks.onCommand(ViewCommand.ShowVideoError(e))
        } catch (e: ImageValidationException) {
            viewModelAdapterCallbacks.onCommand(ViewCommand.ShowImageError(e))
        } catch (e: Exception) {
            handleError(e)
        } finally {
            // Hides the spinner on every outcome, including validation errors.
            viewModelAdapterCallbacks.onCommand(ViewCommand.ShowProgress(false))
        }
    }

    override suspend fun refresh() {

        try {

            viewModelAdapterCallbacks.onCommand(ViewCommand.ShowProgress())

            // Clears compressed files left from an earlier session before loading.
            fileHelperKN.clearCompressedDir()

            node = databaseKN.getNodeCopy(threadId)

            thread = if(postId > 0) {
                databaseKN.getThreadByLocalId(postId)
            } else null

            // For a new thread, thread is null here, so the view receives the node paired with
            // null.
            viewModelAdapterCallbacks.onCommand(ViewCommand.ShowNodePair(Pair(node, thread)))

        } catch (e: Exception) {
            handleError(e)
        } finally {
            viewModelAdapterCallbacks.onCommand(ViewCommand.ShowProgress(false))
        }

    }
}
