/*
 * Declares a source that reports an enabled flag and a text label.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

interface StatusProvider {
    fun isEnabled(): Boolean
    fun getLabel(): String
}
