/*
 * Wraps a thread's watch state as a single string value.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus

data class WatchThreadTransporter(
    val state: String
)
