/*
 * Groups five boolean watch options for a forum into one immutable value.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus

data class WatchForumTransporter(
    val newThreads: Boolean,
    val newPosts: Boolean,
    val dontSendNotifications: Boolean,
    val sendAlert: Boolean,
    val sendEmail: Boolean,
)
