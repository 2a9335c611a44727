/*
 * Contract for presenters that can reload their data. It suspends, so callers need a coroutine.
 */
package app.presenter

interface Refreshable {
    suspend fun refresh()
}
