package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

class FlagIdsBinder(
    private val isFlagged: Boolean,
    private val nodeId: Int,
    private val userId: Int,
) : Function1<e_2, Unit> {
    /**
     * Binds isFlagged as 1 or 0 at position 1, then nodeId at 2 and userId at 3.
     */
    fun bindFlagIds(
        cursor: e_2,
    ) {
        cursor.d(1, if (isFlagged) 1L else 0L)
        cursor.d(2, nodeId.toLong())
        cursor.d(3, userId.toLong())
    }

    /**
     * Binds the parameters to the statement.
     */
    override fun invoke(
        cursor: e_2,
    ) {
        this.bindFlagIds(cursor)
    }
}
