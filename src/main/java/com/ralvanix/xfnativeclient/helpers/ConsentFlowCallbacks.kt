/*
 * Reports whether a consent flow succeeded or failed.
 */
package com.ralvanix.xfnativeclient.helpers

interface ConsentFlowCallbacks {
    fun onSuccess()
    fun onFailure()
}
