/*
 * Serves one node's threads, identified by parentId, through a generic paging strategy. Network
 * pages arrive as ThreadsDTO transporters that can be checked for emptiness or finality and then
 * saved. Cached pages come back as ThreadView lists from the forum cache repository.
 */
package app.threads

import app.cache.ForumCacheRepository
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.ThreadsDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.ThreadView

class ThreadPageSource(
    private val databaseKN: ForumCacheRepository,
    private val restClientKN: ApiService,
    private val parentId: Int
) : PaginationStrategy<ThreadView, ThreadsDTO> {

    override fun clearCache() {
        databaseKN.deleteByType(parentId, "threads")
    }

    /**
     * The oldFirst flag is ignored, so the request depends only on parentId and nextPage.
     */
    override suspend fun fetchPage(nextPage: Int, oldFirst: Boolean): ThreadsDTO {
        return restClientKN.getNodeThreads(parentId, nextPage)
    }

    override fun loadCachedPage(nextPage: Int): List<ThreadView> {
        return databaseKN.getThreadsPage(nextPage, parentId)
    }

    override fun loadFirstCachedPage(): List<ThreadView> {
        return databaseKN.getFirstThreadsPage(parentId)
    }

    /**
     * Uses the same "threads" type key that clearCache and saveCurrentPage use.
     */
    override fun getCachedPageCount(): Int {
        return databaseKN.countByType(parentId, "threads")
    }

    override fun clearPages() {
        databaseKN.clearNodeThreads(parentId)
    }

    override fun saveCurrentPage(page: Int) {
        databaseKN.savePagination(parentId, "threads", page)
    }

    /**
     * Compares the server's pagination fields, so a single-page result with currentPage 1 and
     * lastPage 1 counts as last.
     */
    override fun isLastPage(transporter: ThreadsDTO): Boolean {
        return transporter.pagination.currentPage == transporter.pagination.lastPage
    }

    override fun isTransporterEmpty(transporter: ThreadsDTO): Boolean {
        return transporter.threads.isEmpty()
    }

    override fun saveTransporter(transporter: ThreadsDTO, deleteExistingThreadsBeforeSavingNewOnes: Boolean) {
        databaseKN.saveThreads(transporter, parentId, deleteExistingThreadsBeforeSavingNewOnes)
    }
}
