package alerts

import app.cache.ForumCacheRepository
import app.prefs.RemoteApi
import app.prefs.SettingsRepository
import app.prefs.Translator
import app.presenter.BasePresenter
import app.presenter.CommandCallback
import app.threads.AlertsPaginationStrategy
import app.threads.Paginator
import app.threads.PaginatorCallbacks
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.alerts.UserAlertsDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.ThreadView
import forum.model.UserAlert

/**
 * Presenter for loading and paginating user alerts
 *
 * @property databaseKN Database used to check if an entry already exist on the cache
 * @property settingsRepository used to check if the user is logged-in
 * @property repositoryKN provide methods to fetch the alerts
 * @property restClientKN used by the pagination strategy to forward requests to the server
 * @param rlogKN passed to the base presenter and the pager
 * @param callback needed to update the UI when new data is available
 * @param languageRepositoryKN passed to the base presenter
 */
class AlertsPresenter(
    private val databaseKN: ForumCacheRepository,
    private val settingsRepository: SettingsRepository,
    private val repositoryKN: RemoteApi,
    private val restClientKN: ApiService,
    rlogKN: Logger,
    callback: CommandCallback,
    languageRepositoryKN: Translator
) : BasePresenter(rlogKN, callback, languageRepositoryKN), AlertListener {

    /**
     * Built once per presenter; the listener gets this presenter, so paging errors reach the same
     * handleError as alert errors.
     */
    private val pager: Paginator<UserAlert, UserAlertsDTO> = Paginator(
        AlertsPaginationStrategy(databaseKN, restClientKN),
        rlogKN,
        AlertsListener(callback, this)
    )


    /**
     * Takes a [UserAlert], reads the matching thread view from the cache or fetches it,
     * and shows it. Errors are passed to the error handler.
     *
     * @param alert data on the thread or post that best describes the forum entry
     */
    override suspend fun onAlert(alert: UserAlert) {
        // hideLoading in finally runs whether the thread view was shown or an error was handled.
        try {
            // Cached entries are read locally; anything else goes to the remote fetch.
            val threadView = if (isPostAlert(alert)) {
                findAlertRecord(alert)
            } else {
                repositoryKN.fetchContent(
                    alert.contentId,
                    alert.contentType
                )
            }
            callback.onCommand(ViewCommand.ShowThreadView(threadView))
        } catch (e: Exception) {
            handleError(e)
        } finally {
            hideLoading()
        }
    }

    /**
     * If the session is valid, the pager is refreshed from the server;
     * otherwise the view is notified
     */
    override suspend fun sync() {
        // Without a valid session nothing is fetched, and only the indicator command is sent.
        if (settingsRepository.isSessionValid()) {
            callback.onCommand(ViewCommand.ShowLoadingIndicator(false))
            hideLoading()
            // Runs after the loading commands, so the pager's setLoading callbacks set the
            // progress state from here on.
            pager.hardRefresh()
        } else {
            callback.onCommand(ViewCommand.ShowLoadingIndicator(true))
        }
    }

    /**
     * An explicit refresh is issued which will trigger a call to the pagination strategy
     */
    override suspend fun refresh() {
        if (settingsRepository.isSessionValid()) {
            callback.onCommand(ViewCommand.ShowLoadingIndicator(false))
            // sync checks the session again before refreshing the pager.
            sync()
        } else {
            callback.onCommand(ViewCommand.ShowLoadingIndicator())
        }
    }


    // Whether the alert's post or thread is already in the cache
    private fun isPostAlert(alert: UserAlert): Boolean {
        return if (alert.contentType == "post") {
            databaseKN.hasPost(alert.contentId, -20)
        } else {
            databaseKN.isThreadCached(alert.contentId, -20)
        }
    }

    private fun findAlertRecord(alert: UserAlert): ThreadView {
        // A post alert is resolved to its thread through the cached post view; other alerts use
        // contentId as the thread id.
        val id = if (alert.contentType == "post") {
            databaseKN.getPostView(-20, alert.contentId).threadId
        } else {
            alert.contentId
        }
        return databaseKN.getThreadView(id, -20)
    }


    /**
     * Relays commands from the [Paginator] back to the view
     *
     * @property callback receives the loading and end of list commands
     * @property presenter used to handle errors
     */
    class AlertsListener(
        private val callback: CommandCallback,
        private val presenter: AlertsPresenter
    ) : PaginatorCallbacks<UserAlert> {

        /**
         * Paging failures are handled like alert failures, through the presenter.
         */
        override fun onError(e: Exception) = presenter.handleError(e)

        override fun setLoading(loading: Boolean) {
            callback.onCommand(ViewCommand.ShowProgress(loading))
        }

        override fun setEndOfListReached(endOfServerListReached: Boolean) {
            callback.onCommand(ViewCommand.ShowEndOfList(endOfServerListReached))
        }
    }
}
