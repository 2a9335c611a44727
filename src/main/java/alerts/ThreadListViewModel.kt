/*
 * Presents a thread list identified by listId: a Paginator backed by ThreadPageSource loads pages
 * and reports errors, loading and end-of-list state to the view as CommandCallback commands. On
 * construction a collector on the main dispatcher watches the cached list's download time and
 * toggles a staleness overlay, and onCleared cancels it. refresh reuses a fresh, non-empty cache
 * and otherwise falls back to sync, which hard-refreshes the paginator. Lists that need login show
 * only the loading indicator until the session is valid.
 */
package alerts

import app.cache.ForumCacheRepository
import app.prefs.SettingsRepository
import app.prefs.Translator
import app.presenter.CommandCallback
import app.presenter.ThreadWatchPresenter
import app.threads.Paginator
import app.threads.PaginatorCallbacks
import app.threads.ThreadPageSource
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.ThreadsDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.ThreadView
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

@DelicateCoroutinesApi
class ThreadListViewModel(
    databaseKN: ForumCacheRepository,
    settingsRepository: SettingsRepository,
    restClientKN: ApiService,
    rlogKN: Logger,
    private val listId: Int,
    callback: CommandCallback,
    languageRepositoryKN: Translator,
) : ThreadWatchPresenter(rlogKN, callback, restClientKN, databaseKN, settingsRepository, languageRepositoryKN), Reloadable {

    private val database = databaseKN
    private val restClient = restClientKN
    private val settings = settingsRepository
    /**
     * Ids below -1 mark lists that need a session, so -2 requires login while -1 and 0 do not.
     */
    private val requiresLogin = listId < -1

    private val lastDownloadDateFlow = databaseKN.observeThreadView(listId)
    /**
     * Launched in GlobalScope, so nothing stops it except the cancel in onCleared.
     */
    private lateinit var lastDownloadDateCollector: Job

    /**
     * Routes paginator errors to the presenter's handleError and forwards loading and end-of-list
     * flags to the view.
     */
    private inner class LoaderCallback(private val callback: CommandCallback) :
        PaginatorCallbacks<ThreadView> {

        override fun onError(e: Exception) {
            handleError(e)
        }

        override fun setLoading(loading: Boolean) {
            callback.onCommand(ViewCommand.ShowProgress(loading))
        }

        override fun setEndOfListReached(endOfServerListReached: Boolean) {
            callback.onCommand(ViewCommand.ShowEndOfList(endOfServerListReached))
        }
    }

    private val threadLoader = Paginator<ThreadView, ThreadsDTO>(
        ThreadPageSource(databaseKN, restClientKN, listId),
        rlogKN,
        LoaderCallback(callback)
    )

    init {
        collectLastDownloadDate()
    }

    // Shows the overlay while the cached thread list is older than the configured expiration
    private fun collectLastDownloadDate() {
        lastDownloadDateCollector = GlobalScope.launch(Dispatchers.Main) {
            lastDownloadDateFlow.collectLatest { lastDownload ->
                val expired = lastDownload.minTime?.let {
                    val currentTime = Clock.System.now().toEpochMilliseconds()
                    // Integer division truncates, so 5,400,000 ms gives 90 minutes and shows the
                    // overlay with a 60-minute limit, while 59.9 minutes counts as 59.
                    val ageInMin = (currentTime - it) / 1000 / 60
                    (ageInMin > settings.getOptions().general.threadListExpirationMinutes)
                } ?: false

                callback.onCommand(ViewCommand.ShowOverlay(expired))
            }
        }
    }

    override suspend fun onCleared() {
        super.onCleared()
        lastDownloadDateCollector.cancel()
    }

    private suspend fun refreshThreads() {
        threadLoader.loadPage()
    }

    override suspend fun sync() {

        if (requiresLogin && !settings.isSessionValid()) {
            callback.onCommand(ViewCommand.ShowLoadingIndicator())
            return // Nothing to display
        }

        // The indicator is hidden before the hard refresh, and hideLoading runs after it
        // completes.
        resetLoading()
        callback.onCommand(ViewCommand.ShowLoadingIndicator(show = false))
        threadLoader.hardRefresh()
        hideLoading()
    }

    override suspend fun refresh() {
        if (requiresLogin && !settings.isSessionValid()) {
            callback.onCommand(ViewCommand.ShowLoadingIndicator())
            return // Nothing to display
        }

        // The cached first page is reused only when the list is neither expired nor empty;
        // otherwise everything is downloaded again.
        if (!database.isThreadListExpired(listId) && !database.isNodeEmpty(listId)) {
            threadLoader.resetToFirstPage()
        } else {
            sync()
        }
        callback.onCommand(ViewCommand.ShowLoadingIndicator(show = false))
    }

    suspend fun markForumRead(nodeId: Int) {

        try {
            restClient.markNodeRead(nodeId)
        } catch (e: Exception) {
            handleError(e)
            // If marking read fails, the list is not re-synced.
            return
        }

        try {
            // Re-sync failures are reported separately, so a successful mark-read is never shown
            // as an error.
            sync()
        } catch (e: Exception) {
            handleError(e)
        }
    }

    override suspend fun reload() {
        refreshThreads()
    }

    suspend fun reactToThread(thread: ThreadView) {
        try {
            if (!settings.isSessionValid()) {
                callback.onCommand(ViewCommand.ShowLogin())
                return
            }

            // The user's own threads get ShowBlank and no request is sent.
            if (thread.userId == settings.getOwnUser()?.userId) {
                callback.onCommand(ViewCommand.ShowBlank())
                return
            }

            val result = restClient.reactToContent(
                contentType = "post",
                contentId = thread.firstPostId
            )
            // The server's reaction result is written to the cache under the thread's first post
            // id.
            database.applyReactionChange(thread.firstPostId, result)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    fun showLoginState() {
        // The indicator is visible only while this list needs login and the session is invalid.
        callback.onCommand(ViewCommand.ShowLoadingIndicator(requiresLogin && !settings.isSessionValid()))
    }

    /**
     * Like reload, this only calls the paginator's loadPage.
     */
    suspend fun reloadOnResume() {
        refreshThreads()
    }
}
