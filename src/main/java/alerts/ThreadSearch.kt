/*
 * Runs a remote thread search and stores the result in the forum cache under the reserved node id
 * -99, replacing any earlier result set. Screens that show threads for a node can read search
 * results from that slot. refresh and sync only empty the slot, and onDestroy empties it again so
 * search results do not outlive the presenter. Errors go to the inherited error handler.
 */
package alerts

import app.cache.ForumCacheRepository
import app.presenter.BasePresenter
import app.presenter.CommandCallback
import app.prefs.Translator
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService

class ThreadSearch(
    private val restClientKN: ApiService,
    private val databaseKN: ForumCacheRepository,
    callback: CommandCallback,
    rlogKN: Logger,
    languageRepositoryKN: Translator
) : BasePresenter(rlogKN, callback, languageRepositoryKN), SearchContract {
    private val tag = ThreadSearch::class.simpleName

    // Search results are cached under the node id -99
    override suspend fun search(keywords: String) {
        try {
            hideLoading()
            val result = restClientKN.searchThreads(keywords)
            // The slot is cleared only after the request returns, so a failed search leaves the
            // previous results cached.
            databaseKN.clearNodeThreads(-99)
            databaseKN.saveThreads(result, -99)
        } catch (e: Exception) {
            handleError(e)
        } finally {
            hideLoading()
        }
    }

    override suspend fun sync() = refresh()

    override suspend fun refresh() {
        try {
            hideLoading()
            databaseKN.clearNodeThreads(-99)
        } catch (e: Exception) {
            handleError(e)
        } finally {
            hideLoading()
        }
    }

    override fun onDestroy() {
        try {
            databaseKN.clearNodeThreads(-99)
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
