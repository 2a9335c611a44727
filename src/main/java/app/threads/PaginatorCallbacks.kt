/*
 * Receives a Paginator's errors, loading state and end-of-list flag.
 */
package app.threads

interface PaginatorCallbacks<T> {
    fun onError(e: Exception)
    fun setLoading(loading: Boolean)
    fun setEndOfListReached(endOfServerListReached: Boolean)
}
