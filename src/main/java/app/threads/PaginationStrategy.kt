package app.threads

/**
 * ViewType is what the list shows, always read back from the database. TransporterType is the raw
 * server response, which is saved before being read as ViewType.
 */
interface PaginationStrategy<ViewType, TransporterType> {
    /** Clears the stored pagination state of the list. */
    fun clearCache()

    /** Sends the HTTP request to fetch the next page from the server. */
    suspend fun fetchPage(nextPage: Int, oldFirst: Boolean): TransporterType

    /** Indicates if an HTTP response is the last page to be fetched. */
    fun isLastPage(transporter: TransporterType): Boolean

    /** Loads the given page from the database. */
    fun loadCachedPage(nextPage: Int): List<ViewType>

    /** Investigates if an HTTP response received from the server is empty. */
    fun isTransporterEmpty(transporter: TransporterType): Boolean

    /** Loads the very first page. */
    fun loadFirstCachedPage(): List<ViewType>

    /** Tells the number of pages already loaded. */
    fun getCachedPageCount(): Int

    /** Deletes every cached item of this list. */
    fun clearPages()

    /** Saves current position of the list to the database. */
    fun saveCurrentPage(page: Int)

    /** Saves a transporter to the database. */
    fun saveTransporter(
        transporter: TransporterType,
        deleteExistingThreadsBeforeSavingNewOnes: Boolean
    )
}
