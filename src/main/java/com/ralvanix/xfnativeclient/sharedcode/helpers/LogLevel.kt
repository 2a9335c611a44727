package com.ralvanix.xfnativeclient.sharedcode.helpers

import android.util.Log

/** Levels of Logger.log, each with its platform log priority. */
enum class LogLevel(val priority: Int) {
    DEBUG(Log.DEBUG),
    ERROR(Log.ERROR)
}
