/*
 * Declares a suspending action that takes an operating-system name string.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

interface OperatingSystemTask {
    @Throws(Exception::class)
    suspend fun executeForOperatingSystem(operatingSystem: String)
}
