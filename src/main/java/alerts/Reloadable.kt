/*
 * A refreshable component that can also be told to reload.
 */
package alerts

import app.presenter.Refreshable

interface Reloadable : Refreshable {
    suspend fun reload()
}
