/*
 * Drives incremental loading of a list through a PaginationStrategy, preferring the local cache
 * and falling back to the server. Each loadPage derives the next page number from the strategy's
 * cached count. It reads that page from the cache unless a download is forced; otherwise it
 * fetches the page, stores it and reads it back, then records the page. An endReached flag stops
 * further loads until refresh or hardRefresh resets it. Progress, errors and the end of the list
 * are reported through PaginatorCallbacks.
 */
package app.threads

import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger

class Paginator<ViewType, TransporterType>(
    private val strategy: PaginationStrategy<ViewType, TransporterType>,
    private val rlogKN: Logger,
    private val callbacks: PaginatorCallbacks<ViewType>
) {
    /**
     * Once true, loadPage does nothing but report loading as false; only hardRefresh and refresh
     * clear it.
     */
    private var endReached: Boolean = false

    /** Passed to the strategy as oldFirst when fetching pages from the server */
    var enabled: Boolean = true

    suspend fun hardRefresh() {
        rlogKN.logWithTag("Paginator", "Refresh hard invoked")
        // Clearing first means the page number that loadPage computes comes from the cleared
        // pagination state.
        strategy.clearCache()
        endReached = false
        callbacks.setEndOfListReached(false)
        loadPage(forceDownloadFromServer = true, deleteExistingThreadsBeforeSavingNewOnes = true)
    }

    /**
     * Unlike hardRefresh, the cached items are removed through the strategy's clearPages, and the
     * freshly fetched page is saved without the delete flag.
     */
    suspend fun refresh() {
        strategy.clearCache()
        strategy.clearPages()
        endReached = false
        callbacks.setEndOfListReached(false)
        loadPage(forceDownloadFromServer = true, deleteExistingThreadsBeforeSavingNewOnes = false)
    }

    suspend fun loadPage(
        forceDownloadFromServer : Boolean = false,
        deleteExistingThreadsBeforeSavingNewOnes: Boolean = false
    ) {
        try {
            if (!endReached) {
                callbacks.setLoading(true)

                var result: List<ViewType> = emptyList()
                // Example: a cached count of 2 makes this request page 3, from the cache or from
                // the server.
                val page = strategy.getCachedPageCount() + 1

                rlogKN.logWithTag("Paginator", "request page $page from the database")
                if (!forceDownloadFromServer) {
                    result = strategy.loadCachedPage(page)
                } else {
                    rlogKN.logWithTag("Paginator", "Force download from server requested. Skipping page present in database if any")
                }

                if (result.isEmpty()) {
                    rlogKN.logWithTag("Paginator", "database does not have page $page. Requesting backend for page $page")
                    val transporter: TransporterType = strategy.fetchPage(page, enabled)
                    if (!strategy.isTransporterEmpty(transporter)) {
                        rlogKN.logWithTag("Paginator", "Backend answered with page $page")
                        strategy.saveTransporter(transporter, deleteExistingThreadsBeforeSavingNewOnes)
                        // The response is not converted directly; the saved page is read back to
                        // obtain ViewType items.
                        val entities = strategy.loadCachedPage(page)
                        result = entities
                    } else {
                        rlogKN.logWithTag("Paginator", "Backend does not have page $page")
                    }

                    // This is checked even for an empty response, so an empty last page still ends
                    // the list.
                    if (strategy.isLastPage(transporter)) {
                        rlogKN.logWithTag("Paginator", "Backend reported that page $page is the last page")
                        endReached = true
                        callbacks.setEndOfListReached(true)
                    }
                }

                // With an empty result nothing is recorded for this page.
                if (result.isNotEmpty()) {
                    //Save database pagination state
                    strategy.saveCurrentPage(page)
                }
            }
        } catch (e: Exception) {
            // Any Exception from the strategy or the callbacks is reported here instead of
            // reaching the caller.
            callbacks.onError(e)
        } finally {
            callbacks.setLoading(false)
        }
    }

    /** Loads the first page from database and resets database pagination counter to the first page */
    suspend fun resetToFirstPage() {
        try {
            callbacks.setLoading(true)
            rlogKN.logWithTag("Paginator", "Reseting current page to")

            strategy.clearCache()
            strategy.loadFirstCachedPage()

            rlogKN.logWithTag("Paginator", "Loaded the first page from the database")
            // In the shown strategies, clearCache and saveCurrentPage use the same key, so the
            // stored position is emptied and then set to 1. endReached is left as it was.
            strategy.saveCurrentPage(1)
            rlogKN.logWithTag("Paginator", "Current page set to 1")

        } catch (e: Exception) {
            callbacks.onError(e)
        } finally {
           callbacks.setLoading(false)
        }
    }
}
