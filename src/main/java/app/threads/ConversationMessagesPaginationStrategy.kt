/*
 * Pages one conversation's messages. Each page is downloaded for the conversationId given at
 * construction, stored through ForumCacheRepository and read back filtered by that same id. The
 * Paginator asks getCachedPageCount for the next page number, reads or fetches that page, and
 * records it with saveCurrentPage. For that reason clearCache, getCachedPageCount and
 * saveCurrentPage must keep using one identical key.
 */
package app.threads

import app.cache.ForumCacheRepository
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.ConversationMessagesDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.ConversationMessage

/**
 * Uses its own (conversationId, "conversation_messages") key, so each conversation keeps its own
 * stored page counter. Items are still filtered by conversationId.
 */
class ConversationMessagesPaginationStrategy(
    private val databaseKN: ForumCacheRepository,
    private val restClientKN: ApiService,
    private val conversationId: Int
): PaginationStrategy<ConversationMessage, ConversationMessagesDTO> {
    override fun clearCache() {
        databaseKN.deleteByType(conversationId, "conversation_messages")
    }

    /**
     * oldFirst is not forwarded; the server request takes only the conversation id and the page
     * number.
     */
    override suspend fun fetchPage(nextPage: Int, oldFirst: Boolean): ConversationMessagesDTO {
        return restClientKN.getConversationMessages(conversationId, nextPage)
    }

    override fun isLastPage(transporter: ConversationMessagesDTO): Boolean {
        return transporter.pagination.currentPage == transporter.pagination.lastPage
    }

    override fun isTransporterEmpty(transporter: ConversationMessagesDTO): Boolean {
        return transporter.messages.isEmpty()
    }

    override fun saveTransporter(transporter: ConversationMessagesDTO, deleteExistingThreadsBeforeSavingNewOnes: Boolean) {
        databaseKN.saveConversationMessages(transporter, deleteExistingThreadsBeforeSavingNewOnes)
    }

    override fun loadCachedPage(nextPage: Int): List<ConversationMessage> {
        return databaseKN.getConversationMessagesPage(nextPage, conversationId)
    }

    override fun loadFirstCachedPage(): List<ConversationMessage> {
        // Reads by conversation id through a repository method that takes no page number, unlike
        // loadCachedPage.
        return databaseKN.getConversationMessages(conversationId)
    }

    override fun getCachedPageCount(): Int {
        return databaseKN.countByType(conversationId, "conversation_messages")
    }

    override fun clearPages() {
        // Delegates to deleteConversation with this id. The Paginator's refresh calls it before
        // its forced download, so this is what empties the list for that path.
        databaseKN.deleteConversation(conversationId)
    }

    override fun saveCurrentPage(page: Int) {
        databaseKN.savePagination(conversationId, "conversation_messages", page)
    }
}
