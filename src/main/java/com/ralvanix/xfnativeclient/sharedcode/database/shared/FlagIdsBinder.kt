/*
 * Binds a flag as 1 or 0 to parameter 1, a node id to parameter 2 and a user id to parameter 3, so
 * the statement's placeholders must appear in that order.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

class FlagIdsBinder(
    private val isFlagged: Boolean,
    private val nodeId: Int,
    private val userId: Int,
) : Function1<ParameterBinder, Unit> {
    fun bindFlagIds(
        cursor: ParameterBinder,
    ) {
        cursor.bindLong(1, if (isFlagged) 1L else 0L)
        cursor.bindLong(2, nodeId.toLong())
        cursor.bindLong(3, userId.toLong())
    }

    /**
     * Binds the parameters to the statement.
     */
    override fun invoke(
        cursor: ParameterBinder,
    ) {
        this.bindFlagIds(cursor)
    }
}
