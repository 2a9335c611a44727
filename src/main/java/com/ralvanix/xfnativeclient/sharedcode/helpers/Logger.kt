package com.ralvanix.xfnativeclient.sharedcode.helpers

/**
 * Logging sink. logException accepts a null tag, whereas logWithTag requires one.
 */
interface Logger {
   fun logException(tag: String?, e: Exception)
   fun logMessage(message: String)
   fun logWithTag(tag: String, message: String)

   companion object {
      /** Writes one line to the platform log at the given level. */
      fun log(level: LogLevel, tag: String?, message: String) {
         android.util.Log.println(level.priority, tag, message)
      }
   }
}
