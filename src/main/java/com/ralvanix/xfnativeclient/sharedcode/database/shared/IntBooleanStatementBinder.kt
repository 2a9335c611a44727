/*
 * Binds a Boolean as 1 or 0 to parameter 1, and totalChildrenThreads, widened to a long, to
 * parameter 2.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

private class IntBooleanStatementBinder(
    private val value: Boolean,
    private val totalChildrenThreads: Int,
) : Function1<ParameterBinder, Unit> {
    override fun invoke(statement: ParameterBinder) {
        statement.bindLong(1, if (value) 1L else 0L)
        statement.bindLong(2, totalChildrenThreads.toLong())
    }
}
