/*
 * Presents the posts of one thread and turns user actions on them into view commands sent through
 * the callback. Loading is done by a Paginator that uses a posts strategy over the cache, the API
 * and the thread. The paginator's callbacks send errors to handleError and send loading and
 * end-of-list state to the view. Actions that need an account first check that the session is
 * valid and send ShowLogin if it is not, and each of them passes exceptions to handleError.
 * Ignoring a user or changing a reaction calls the API and then updates the local cache from the
 * result.
 */
package alerts

import app.cache.ForumCacheRepository
import app.prefs.SettingsRepository
import app.prefs.Translator
import app.presenter.CommandCallback
import app.presenter.ThreadWatchPresenter
import app.threads.Paginator
import app.threads.PaginatorCallbacks
import app.threads.PostsPaginationStrategy
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.ChangeReactionDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.IgnoreUserResultDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth.OwnUserDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.PostsDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.PostView
import forum.model.ThreadView

class PostsPresenter(
    private val THREAD: ThreadView,
    private val databaseKN: ForumCacheRepository,
    callback: CommandCallback,
    private val settingsRepositoryKN: SettingsRepository,
    private val restClientKN: ApiService,
    rlogKN: Logger,
    private val workerHelperKN: ThreadActionListener,
    languageRepositoryKN: Translator
) : ThreadWatchPresenter(
    rlogKN,
    callback,
    restClientKN,
    databaseKN,
    settingsRepositoryKN,
    languageRepositoryKN
) {
    /**
     * This is created once per presenter and shared by refresh, sync, reorder and the paging
     * methods, so state set on it, such as enabled, lasts across calls.
     */
    private val postLoader: Paginator<PostView, PostsDTO> = Paginator(
        PostsPaginationStrategy(
            databaseKN, restClientKN, THREAD
        ), rlogKN, object : PaginatorCallbacks<PostView> {
            override fun onError(e: Exception) {
                handleError(e)
            }

            override fun setLoading(loading: Boolean) {
                callback.onCommand(
                    ViewCommand.ShowProgress(loading)
                )
            }

            override fun setEndOfListReached(endOfServerListReached: Boolean) {
                callback.onCommand(
                    ViewCommand.ShowEndOfList(endOfServerListReached)
                )
            }
        }
    )

    /**
     * loadMore and reload both end here, so both ask the paginator for the next page in the same
     * way.
     */
    private suspend fun loadPosts() {
        postLoader.loadPage()
    }

    /**
     * The thread goes to the action listener only when it is unread and the session is valid; in
     * any other case nothing happens.
     */
    private fun scheduleWorker() {
        if (THREAD.isUnread && settingsRepositoryKN.isSessionValid()) {
            workerHelperKN.onThreadSelected(THREAD)
        }
    }

    /**
     * The listener step runs before the paginator refresh, so an unread thread has already been
     * passed on even if the refresh then throws.
     */
    override suspend fun refresh() {
        scheduleWorker()
        postLoader.refresh()
    }

    /**
     * Uses hardRefresh instead of refresh and does not call scheduleWorker.
     */
    override suspend fun sync() {
        postLoader.hardRefresh()
    }

    suspend fun loadMore() {
        loadPosts()
    }

    suspend fun confirmIgnoreUser(
        post: PostView
    ) {
        try {
            if (settingsRepositoryKN.isSessionValid()) {
                // Puts the post author's name in place of the "{username}" placeholder in the
                // translated title; the message text is used as translated.
                val dialogTitle = languageRepositoryKN
                    .translate("hdnca.ignore_user_confirm_dialog_title")
                    .replace("{username}", post.username)
                val dialogMessage = languageRepositoryKN
                    .translate("hdnca.ignore_user_confirm_dialog_message")

                // This only shows the dialog; the actual ignore request is made by ignoreUser.
                callback.onCommand(
                    ViewCommand.ShowPostDialog(dialogTitle, dialogMessage, post)
                )
            } else {
                callback.onCommand(
                    ViewCommand.ShowLogin()
                )
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun ignoreUser(
        post: PostView
    ) {
        try {
            if (settingsRepositoryKN.isSessionValid()) {
                // A null userId throws here and goes to handleError before any API call is made.
                val userId = post.userId!!
                val resultDTO: IgnoreUserResultDTO = restClientKN.ignoreUser(userId)
                val resultMessage = languageRepositoryKN
                    .translate(resultDTO.message_key)

                // The cache change follows the server's answer: if the user is now ignored, their
                // posts are deleted; otherwise their user data is deleted.
                if (resultDTO.isIgnored()) {
                    databaseKN.deleteUserPosts(post.userId)
                } else {
                    databaseKN.deleteUserData(post.userId)
                }

                callback.onCommand(
                    ViewCommand.ShowIgnoreResult(
                        post, resultDTO, resultMessage
                    )
                )
            } else {
                callback.onCommand(
                    ViewCommand.ShowLogin()
                )
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun reorder(oldFirst: Boolean) {
        try {
            // The oldFirst flag goes to the paginator's enabled flag, then sync reloads the list under the new
            // setting.
            postLoader.enabled = oldFirst
            sync()
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun changeReaction(post: PostView) {
        try {
            if (settingsRepositoryKN.isSessionValid()) {
                val ownUser: OwnUserDTO? = settingsRepositoryKN.getOwnUser()

                // A reaction is sent only for posts by other users. If getOwnUser returns null,
                // the right side is null, so a post whose userId is also null takes the ShowBlank
                // branch.
                if (post.userId != ownUser?.userId) {
                    val postId = post.postId
                    val resultDTO: ChangeReactionDTO = restClientKN
                        .reactToContent(
                            "post", postId
                        )

                    // The API result updates the cached post, and no view command is sent on this
                    // path.
                    databaseKN
                        .applyReactionChange(
                            postId, resultDTO
                        )
                } else {
                    callback.onCommand(
                        ViewCommand.ShowBlank()
                    )
                }
            } else {
                callback.onCommand(
                    ViewCommand.ShowLogin()
                )
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * This method does not suspend; it only checks the session and sends ShowPost or ShowLogin.
     */
    fun openPost(post: PostView) {
        try {
            if (settingsRepositoryKN.isSessionValid()) {
                callback.onCommand(
                    ViewCommand.ShowPost(post)
                )
            } else {
                callback.onCommand(
                    ViewCommand.ShowLogin()
                )
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    suspend fun reload() {
        loadPosts()
    }
}
