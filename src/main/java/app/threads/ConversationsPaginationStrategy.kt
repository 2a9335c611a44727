/*
 * Connects the conversations list to the Paginator. Pages come from ApiService.getConversations
 * and are saved and re-read through ForumCacheRepository. The list's page position is stored under
 * the fixed (-10, "conversations") key, used alike by clearCache, getCachedPageCount and
 * saveCurrentPage. Changing that key in one method alone would split the count the Paginator
 * derives its next page from.
 */
package app.threads

import app.cache.ForumCacheRepository
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.ConversationsDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.Conversation

class ConversationsPaginationStrategy(
    private val databaseKN: ForumCacheRepository,
    private val restClientKN: ApiService
): PaginationStrategy<Conversation, ConversationsDTO> {
    override fun clearCache() {
        databaseKN.deleteByType(-10, "conversations")
    }

    /**
     * oldFirst is ignored here.
     */
    override suspend fun fetchPage(nextPage: Int, oldFirst: Boolean): ConversationsDTO {
        return restClientKN.getConversations(nextPage)
    }

    override fun isLastPage(transporter: ConversationsDTO): Boolean {
        // True only when the server's current page equals its last page, for example page 2 of 2.
        return transporter.pagination.currentPage == transporter.pagination.lastPage
    }

    override fun isTransporterEmpty(transporter: ConversationsDTO): Boolean {
        return transporter.conversations.isEmpty()
    }

    override fun saveTransporter(transporter: ConversationsDTO, deleteExistingThreadsBeforeSavingNewOnes: Boolean) {
        databaseKN.saveConversations(transporter, deleteExistingThreadsBeforeSavingNewOnes)
    }

    override fun loadCachedPage(nextPage: Int): List<Conversation> {
        return databaseKN.getConversationsPage(nextPage)
    }

    override fun loadFirstCachedPage(): List<Conversation> {
        return databaseKN.getFirstConversationsPage()
    }

    override fun getCachedPageCount(): Int {
        return databaseKN.countByType(-10, "conversations")
    }

    override fun clearPages() {
        databaseKN.clearContent()
    }

    override fun saveCurrentPage(page: Int) {
        databaseKN.savePagination(-10, "conversations", page)
    }
}
