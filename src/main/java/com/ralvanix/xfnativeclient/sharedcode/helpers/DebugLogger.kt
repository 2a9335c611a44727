/*
 * Tagged and untagged messages print at debug level only in debug mode. Exceptions always reach
 * the ExceptionListener, even outside debug mode.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

class DebugLogger(private val isDebugMode: Boolean, private val crashlyticsKN: ExceptionListener) : Logger {
    override fun logWithTag(tag: String, message: String) {
        if (isDebugMode) {
            Logger.log(LogLevel.DEBUG, tag, message)
        }
    }

    override fun logMessage(message: String) = logWithTag("APP_FLOW", message)

    override fun logException(tag: String?, e: Exception) {
        crashlyticsKN.onError(e)
        // A null exception message prints as the text "null", because toString is called on the
        // nullable value.
        if (isDebugMode) Logger.log(LogLevel.ERROR, tag, e.message.toString())
    }
}
