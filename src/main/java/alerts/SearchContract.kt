/*
 * Syncable keyword search with an onDestroy hook, both opting into experimental coroutine APIs.
 */
package alerts

import app.presenter.Syncable
import kotlinx.coroutines.ExperimentalCoroutinesApi

interface SearchContract : Syncable {
    @ExperimentalCoroutinesApi
    suspend fun search(keywords: String)

    @ExperimentalCoroutinesApi
    fun onDestroy()
}
