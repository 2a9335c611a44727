/*
 * Declares one suspending action with no arguments that may throw.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

interface SuspendableTask {
    @Throws(Exception::class)
    suspend fun executeSuspending()
}
