/*
 * Pages a thread's posts. Requests go to ApiService.getThreadPosts with the thread id and the
 * oldFirst flag, and responses are saved under the thread's appViewNodeId. Cached pages are read
 * back by node id and thread id. The page position is keyed by appViewNodeId plus a label
 * containing the threadId, so threads sharing a node still keep separate counters.
 */
package app.threads

import app.cache.ForumCacheRepository
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.PostsDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.PostView
import forum.model.ThreadView

class PostsPaginationStrategy(
    private val databaseKN: ForumCacheRepository,
    private val restClientKN: ApiService,
    private val THREAD: ThreadView
): PaginationStrategy<PostView, PostsDTO> {

    private fun buildLabel() : String {
        // Example: threadId 42 gives the label "posts for 42".
        return "posts for ${THREAD.threadId}"
    }

    override fun clearCache() {
        databaseKN.deleteByType(THREAD.appViewNodeId, buildLabel())
    }

    override suspend fun fetchPage(nextPage: Int, oldFirst: Boolean): PostsDTO {
        // Of the strategies shown, this is the only one that forwards oldFirst to the server.
        return restClientKN.getThreadPosts(THREAD.threadId, nextPage, oldFirst)
    }

    override fun isLastPage(transporter: PostsDTO): Boolean {
        return transporter.pagination.currentPage == transporter.pagination.lastPage
    }

    override fun isTransporterEmpty(transporter: PostsDTO): Boolean {
        // posts can be null; null counts as empty, the same as an empty list.
        return transporter.posts.isNullOrEmpty()
    }

    override fun saveTransporter(transporter: PostsDTO, deleteExistingThreadsBeforeSavingNewOnes: Boolean) {
        databaseKN.savePostsDto(transporter, THREAD.appViewNodeId, deleteExistingThreadsBeforeSavingNewOnes)
    }

    override fun loadCachedPage(nextPage: Int): List<PostView> {
        return databaseKN.getThreadPostsPage(nextPage, THREAD.appViewNodeId, THREAD.threadId)
    }

    override fun loadFirstCachedPage(): List<PostView> {
        // Same query as loadCachedPage, fixed to page 1.
        return databaseKN.getThreadPostsPage(1, THREAD.appViewNodeId, THREAD.threadId)
    }

    override fun getCachedPageCount(): Int {
        return databaseKN.countByType(THREAD.appViewNodeId, buildLabel())
    }

    override fun clearPages() {
        databaseKN.deleteThreadPosts(THREAD.threadId, THREAD.appViewNodeId)
    }

    override fun saveCurrentPage(page: Int) {
        databaseKN.savePagination(THREAD.appViewNodeId, buildLabel(), page)
    }
}
