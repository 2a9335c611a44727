/*
 * Binds its single Int, widened to a long, to the statement's first parameter.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

private class IntStatementBinder(
    private val value: Int,
) : Function1<ParameterBinder, Unit> {
    override fun invoke(statement: ParameterBinder) {
        statement.bindLong(1, (value).toLong())
    }
}
