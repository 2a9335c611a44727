/*
 * A syncable receiver that is handed each user alert through a suspending call.
 */
package alerts

import app.presenter.Syncable
import forum.model.UserAlert

interface AlertListener : Syncable {
    suspend fun onAlert(alert: UserAlert)
}
