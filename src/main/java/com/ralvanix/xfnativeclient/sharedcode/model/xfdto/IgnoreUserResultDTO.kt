package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.Serializable

@Serializable
class IgnoreUserResultDTO(
    var success: Boolean,
    var message_key: String,
    var switchKey: String
) {
    /**
     * @return True if there is a user ignored, false otherwise
     */
    fun isIgnored(): Boolean {
        // Any switchKey other than exactly "unignore" counts as not ignored; the match is
        // case-sensitive.
        return switchKey == "unignore"
    }
}
