package com.ralvanix.xfnativeclient.sharedcode.helpers

import qa.f_2
import qa.j_2

class DebugLogger(private val isDebugMode: Boolean, private val crashlyticsKN: ExceptionListener) : Logger {
    override fun logWithTag(tag: String, message: String) {
        if (isDebugMode) {
            j_2.a(f_2.c, tag, message)
        }
    }

    override fun logMessage(message: String) = logWithTag("APP_FLOW", message)

    /**
     * The exception always reaches the listener; local output happens only in debug mode, and a
     * null message prints as "null".
     */
    override fun logException(tag: String?, e: Exception) {
        crashlyticsKN.onError(e)
        if (isDebugMode) j_2.b(f_2.c, tag, e.message.toString())
    }
}
