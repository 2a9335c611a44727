/*
 * Drives the conversation list: a Paginator does the loading, fed by a conversations strategy
 * built over the cache repository and the API service. The nested listener turns the paginator's
 * callbacks into ViewCommand values on the shared CommandCallback. Page loads from
 * refreshConversations and reloadAll go straight to loader.loadPage. sync and refresh first check
 * the session: only a valid session clears the login indicator and calls loader.refresh, and
 * otherwise the indicator is raised and nothing loads.
 */
package alerts

import app.cache.ForumCacheRepository
import app.prefs.SettingsRepository
import app.prefs.Translator
import app.presenter.BasePresenter
import app.presenter.CommandCallback
import app.presenter.Syncable
import app.threads.ConversationsPaginationStrategy
import app.threads.Paginator
import app.threads.PaginatorCallbacks
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.ConversationsDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.Conversation

class ConversationPresenter (
    settingsRepository: SettingsRepository,
    databaseKN: ForumCacheRepository,
    restclientKN: ApiService,
    rlogKN: Logger,
    callback: CommandCallback,
    languageRepositoryKN: Translator) : BasePresenter(rlogKN, callback, languageRepositoryKN), Syncable{

    private val settings: SettingsRepository = settingsRepository
    private val restClient: ApiService = restclientKN
    private val database: ForumCacheRepository = databaseKN
    /**
     * Built during construction, so the listener receives this presenter, to route paging errors
     * into handleError, and the same callback the view listens on.
     */
    private val loader: Paginator<Conversation, ConversationsDTO> = Paginator(
        strategy = ConversationsPaginationStrategy(database, restClient),
        rlogKN = rlogKN,
        callbacks = ConversationLoadListener(callback, this)
    )

    /**
     * Single path to loadPage, shared by refreshConversations and reloadAll, which differ only in
     * name.
     */
    private suspend fun reloadConversations() {
        loader.loadPage()
    }

    suspend fun refreshConversations() {
        reloadConversations()
    }

    /**
     * Re-sends only the login state, as sync does: the indicator is up while there is no session.
     */
    fun refreshSoft() {
        callback.onCommand(ViewCommand.ShowLoadingIndicator(!settings.isSessionValid()))
    }

    suspend fun reloadAll() {
        reloadConversations()
    }

    /**
     * Same branching as refresh but without a catch, so an exception from the session check or
     * loader.refresh propagates to the caller of sync.
     */
    override suspend fun sync() {
        if (settings.isSessionValid()) {
            callback.onCommand(ViewCommand.ShowLoadingIndicator(false))
            loader.refresh()
        }
        else {
            callback.onCommand(ViewCommand.ShowLoadingIndicator(true))
        }
    }

    /**
     * Exceptions from the session check or loader.refresh are caught here and reported through
     * handleError rather than thrown.
     */
    override suspend fun refresh() {
        try {
            if (settings.isSessionValid()) {
                callback.onCommand(ViewCommand.ShowLoadingIndicator(false))
                loader.refresh()
            }
            else {
                callback.onCommand(ViewCommand.ShowLoadingIndicator(true))
            }
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Adapts paginator events to view commands and keeps no state of its own beyond the two
     * references it is given.
     */
    private class ConversationLoadListener (private val callback: CommandCallback, private val presenter: ConversationPresenter): PaginatorCallbacks<Conversation> {
        override fun onError(e: Exception) {
            presenter.handleError(e)
        }

        /**
         * ShowProgress reflects paging activity, separate from ShowLoadingIndicator, which this
         * presenter uses only for the session state.
         */
        override fun setLoading(loading: Boolean) {
            callback.onCommand(ViewCommand.ShowProgress(loading))
        }

        override fun setEndOfListReached(endOfServerListReached: Boolean) {
            callback.onCommand(ViewCommand.ShowEndOfList(endOfServerListReached))
        }
    }
}
