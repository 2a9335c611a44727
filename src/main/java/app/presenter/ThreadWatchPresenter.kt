/*
 * Lets the user watch and unwatch threads. showWatchAction checks the session and reads the cached
 * thread to choose which screen to show. sendWatchState sends the chosen state to the server,
 * stores the returned watching flag in the cache and passes it to the view. unWatchThread is
 * sendWatchState with the "delete" state.
 */
package app.presenter

import alerts.ViewCommand
import app.cache.ForumCacheRepository
import app.prefs.SettingsRepository
import app.prefs.Translator
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.WatchThreadTransporter
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.ThreadView

abstract class ThreadWatchPresenter(
    rlogKN: Logger,
    callback: CommandCallback,
    private val restClientKN: ApiService,
    private val databaseKN: ForumCacheRepository,
    private val settingsRepositoryKN: SettingsRepository,
    languageRepositoryKN: Translator
) : BasePresenter(rlogKN, callback, languageRepositoryKN), Syncable {
    suspend fun unWatchThread(threadView: ThreadView) {
        sendWatchState(threadView, WatchThreadTransporter("delete"))
    }

    fun showWatchAction(thread: ThreadView) {
        if (settingsRepositoryKN.isSessionValid()) {
            // The cached copy is used instead of the passed object, so the choice follows the
            // watching flag last stored from a server reply.
            val cachedThread: ThreadView =
                databaseKN.getThreadView(thread.threadId, thread.appViewNodeId)
            if (!cachedThread.isWatching) {
                callback.onCommand(ViewCommand.ShowThreadSettings(cachedThread))
            } else {
                callback.onCommand(ViewCommand.ShowThreadEditor(cachedThread))
            }
        } else {
            callback.onCommand(ViewCommand.ShowLogin())
        }
    }

    suspend fun sendWatchState(thread: ThreadView, transporter: WatchThreadTransporter) {
        try {
            hideLoading()
            val watchDTO =
                restClientKN.watchThread(thread.threadId.toString(), transporter.state)
            // The cache takes the server's returned flag, not the requested state.
            databaseKN.setThreadWatching(thread.threadId, watchDTO.isWatching)
            callback.onCommand(ViewCommand.SetWatching(watchDTO.isWatching))
        } catch (ex: Exception) {
            // Errors are logged and shown, not rethrown, so callers cannot tell that the call
            // failed.
            handleError(ex)
        } finally {
            hideLoading()
        }
    }
}
