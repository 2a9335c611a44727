/*
 * Binds threadId, widened to Long, as the single SQL parameter at index 1.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

internal class ReadFlagBinder(private val threadId: Int): (ParameterBinder) -> Unit {
    override fun invoke(execute: ParameterBinder) {
        execute.bindLong(1, threadId.toLong())
    }
}
