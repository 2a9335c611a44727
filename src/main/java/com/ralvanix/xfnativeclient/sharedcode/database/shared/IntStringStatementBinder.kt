/*
 * Binds an Int id, widened to Long, to statement parameter 1 and a String name to parameter 2.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

internal class IntStringStatementBinder(
    private val id: Int,
    private val name: String
) {
    fun bind(execute: ParameterBinder) {
        execute.bindLong(1, id.toLong())
        execute.bindString(2, name)
    }
}
