/*
 * Adds a suspending sync step on top of Refreshable's refresh.
 */
package app.presenter

interface Syncable : Refreshable {
    suspend fun sync()
}
