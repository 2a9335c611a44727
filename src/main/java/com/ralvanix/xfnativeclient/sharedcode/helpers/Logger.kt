package com.ralvanix.xfnativeclient.sharedcode.helpers

/**
 * Logging sink. logException accepts a null tag, whereas logWithTag requires one.
 */
interface Logger {
   fun logException(tag: String?, e: Exception)
   fun logMessage(message: String)
   fun logWithTag(tag: String, message: String)
}
