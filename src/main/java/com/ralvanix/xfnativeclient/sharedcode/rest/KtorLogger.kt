/*
 * Forwards every message from the Ktor client's logging feature to the app's Logger, at DEBUG
 * level under the tag KTOR.
 */
package com.ralvanix.xfnativeclient.sharedcode.rest

import com.ralvanix.xfnativeclient.sharedcode.helpers.LogLevel
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger

class KtorLogger : io.ktor.client.features.logging.Logger {
    override fun log(message: String) {
        Logger.log(LogLevel.DEBUG, "KTOR", message)
    }
}
