/*
 * Builds a UserAlert from fifteen alert values given in a fixed order and returns it typed as Any
 * through Function15. Its type parameters match the rowFactory that AlertCursorMapper takes, so it
 * can act as that mapper's row builder.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.UserAlert
import kotlin.jvm.functions.Function15

private object AlertCopyFactory : Function15<String, Int, String, String, Int, Boolean, Int, String, Int, Int, Int, String, String, Int, Int, Any> {
    /**
     * Arguments pass to UserAlert purely by position, so reordering parameters here or there swaps
     * same-typed fields without a compile error.
     */
    override operator fun invoke(
        action: String,
        eventDate: Int,
        alertText: String,
        alertUrl: String,
        eventId: Int,
        isViewed: Boolean,
        userId: Int,
        contentType: String,
        contentId: Int,
        latestActionEntityId: Int,
        totalActionCount: Int,
        userName: String,
        user: String,
        objectId: Int,
        threadTitle: Int,
    ): UserAlert = UserAlert(
        action,
        eventDate,
        alertText,
        alertUrl,
        eventId,
        isViewed,
        userId,
        contentType,
        contentId,
        latestActionEntityId,
        totalActionCount,
        userName,
        user,
        objectId,
        threadTitle
    )
}
