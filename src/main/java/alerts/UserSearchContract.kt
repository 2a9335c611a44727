/*
 * Extends the search contract with a data flow of user records.
 */
package alerts

import app.cache.DataFlow
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO

interface UserSearchContract : SearchContract {
    val users: DataFlow<List<UserDTO>>
}
