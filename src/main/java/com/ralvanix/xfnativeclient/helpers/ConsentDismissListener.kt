/*
 * Receives a notice when a consent prompt is dismissed.
 */
package com.ralvanix.xfnativeclient.helpers

interface ConsentDismissListener {
    fun onDismissed()
}
