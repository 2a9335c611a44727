/*
 * Shows the messages of one conversation through a Paginator. The Paginator is built on a
 * ConversationMessagesPaginationStrategy for conversationId. The nested callback turns the pager's
 * loading, end-of-list and error events into view commands or the presenter's handleError. refresh
 * shows the cached conversation info and then hard-refreshes the pager, while sync deletes the
 * cached conversation.
 */
package alerts

import app.cache.ForumCacheRepository
import app.presenter.BasePresenter
import app.presenter.CommandCallback
import app.presenter.Syncable
import app.prefs.Translator
import app.threads.ConversationMessagesPaginationStrategy
import app.threads.Paginator
import app.threads.PaginatorCallbacks
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.ConversationMessagesDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.ConversationMessage

class ConversationMessagesPresenter(
    private val databaseKnN: ForumCacheRepository,
    private val restClient: ApiService,
    rlogKN: Logger,
    private val conversationId: Int,
    callback: CommandCallback,
    languageRepositoryKN: Translator,
) : BasePresenter(rlogKN, callback, languageRepositoryKN), Syncable {

    private val pager: Paginator<ConversationMessage, ConversationMessagesDTO>

    /**
     * The pager is created in init so its callback can be handed this presenter, which it uses
     * only to reach handleError.
     */
    init {
        val strategy = ConversationMessagesPaginationStrategy(
            databaseKnN, restClient, conversationId
        )
        pager = Paginator(strategy, rlogKN, ConversationPagingCallback(callback, this))
    }

    class ConversationPagingCallback(
        private val callback: CommandCallback,
        private val presenter: ConversationMessagesPresenter
    ) : PaginatorCallbacks<ConversationMessage> {
        override fun onError(e: Exception) {
            presenter.handleError(e)
        }

        override fun setLoading(loading: Boolean) {
            callback.onCommand(ViewCommand.ShowProgress(loading))
        }

        /**
         * The flag is forwarded as-is, so the view can hide or show its end-of-list state both
         * ways.
         */
        override fun setEndOfListReached(endOfServerListReached: Boolean) {
            callback.onCommand(ViewCommand.ShowEndOfList(endOfServerListReached))
        }
    }

    /**
     * Asks the pager again for the next page after a failed load.
     */
    suspend fun retry() {
        pager.loadPage()
    }

    /**
     * Errors are reported through handleError and never rethrown, so callers of sync do not see a
     * failed delete.
     */
    override suspend fun sync() {
        try {
            // Clear db
            databaseKnN.deleteConversation(conversationId)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    override suspend fun refresh() {
        try {
            prepare()

            // Conversation details are sent to the view before hardRefresh starts reloading the
            // message pages. An exception from either call stops the rest of the refresh.
            val conversation = databaseKnN.getConversation(conversationId)
            callback.onCommand(ViewCommand.ShowConversationInfo(conversation))

            pager.hardRefresh()
        } catch (e: Exception) {
            handleError(e)
        }
    }

    // private functions
    private fun prepare() {
    }
}
