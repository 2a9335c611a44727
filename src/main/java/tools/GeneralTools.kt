package tools

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO

interface GeneralTools {
    /** The user ids of the given users, in the same order. */
    fun toIds(users: List<UserDTO>): List<Int>
}
