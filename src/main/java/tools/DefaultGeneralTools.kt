/*
 * Maps each user to its userId, keeping the order and any duplicates.
 */
package tools

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO

class DefaultGeneralTools : GeneralTools {
    override fun toIds(users: List<UserDTO>): List<Int> = users.map { it.userId }
}
