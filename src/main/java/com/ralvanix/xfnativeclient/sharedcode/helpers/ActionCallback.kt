/*
 * Declares a callback with one method for confirmation and one for cancellation.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

interface ActionCallback {
    fun onConfirm()

    fun onCancel()
}
