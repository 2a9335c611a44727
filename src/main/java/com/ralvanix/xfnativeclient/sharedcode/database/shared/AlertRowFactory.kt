/*
 * Singleton Function15 that turns fifteen alert values into a UserAlert returned as Any, which
 * fits the rowFactory slot of AlertCursorMapper, whose columns 0 to 14 feed these parameters one
 * to one.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.UserAlert
import kotlin.jvm.functions.Function15

private object AlertRowFactory : Function15<String, Int, String, String, Int, Boolean, Int, String, Int, Int, Int, String, String, Int, Int, Any> {
    /**
     * No conversion or checking happens here; when AlertCursorMapper feeds it, the integers are
     * already narrowed with toInt and isViewed is already true only for a stored 1.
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
