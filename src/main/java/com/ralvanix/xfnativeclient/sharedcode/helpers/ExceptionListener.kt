/*
 * Declares callbacks for reporting an exception and a change of enabled state.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

interface ExceptionListener {
    fun onError(e: Exception)
    fun onEnabledChanged(enabled: Boolean)
}
