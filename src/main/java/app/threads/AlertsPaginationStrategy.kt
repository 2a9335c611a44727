/*
 * Adapts the user alerts list to the generic pagination contract. Pages are downloaded through the
 * ApiService, written to ForumCacheRepository and read back from it. The list's stored page
 * position lives under the fixed (-20, "alerts") key, which clearCache, getCachedPageCount and
 * saveCurrentPage all use. The Paginator drives it by asking for the cached count, reading or
 * fetching the next page, and saving the page it reached.
 */
package app.threads

import app.cache.ForumCacheRepository
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.alerts.UserAlertsDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.UserAlert

class AlertsPaginationStrategy(
    private val databaseKN: ForumCacheRepository,
    private val restClientKN: ApiService
): PaginationStrategy<UserAlert, UserAlertsDTO> {
    override fun clearCache() {
        databaseKN.deleteByType(-20, "alerts")
    }

    /**
     * oldFirst is ignored; only the page number reaches the request.
     */
    override suspend fun fetchPage(nextPage: Int, oldFirst: Boolean): UserAlertsDTO {
        return restClientKN.getUserAlerts(nextPage)
    }

    override fun isLastPage(transporter: UserAlertsDTO): Boolean {
        // Example: currentPage 4 with lastPage 4 gives true, and the Paginator then stops loading.
        return transporter.pagination.currentPage == transporter.pagination.lastPage
    }

    override fun isTransporterEmpty(transporter: UserAlertsDTO): Boolean {
        return transporter.alerts.isEmpty()
    }

    override fun saveTransporter(transporter: UserAlertsDTO, deleteExistingThreadsBeforeSavingNewOnes: Boolean) {
        databaseKN.saveUserAlerts(transporter, deleteExistingThreadsBeforeSavingNewOnes)
    }

    override fun loadCachedPage(nextPage: Int): List<UserAlert> {
        return databaseKN.getAlertsPage(nextPage)
    }

    override fun loadFirstCachedPage(): List<UserAlert> {
        return databaseKN.getFirstAlertsPage()
    }

    override fun getCachedPageCount(): Int {
        return databaseKN.countByType(-20, "alerts")
    }

    override fun clearPages() {
        databaseKN.clearUserAlerts()
    }

    override fun saveCurrentPage(page: Int) {
        databaseKN.savePagination(-20, "alerts", page)
    }
}
