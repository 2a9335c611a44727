package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

class IntBinder(
    private val value: Int,
) : Function1<e_2, Unit> {
    /**
     * Binds the single value at position 1, widened to Long.
     */
    fun bindInt(
        cursor: e_2,
    ) {
        cursor.d(1, value.toLong())
    }

    /**
     * Binds the parameter to the statement.
     */
    override fun invoke(
        cursor: e_2,
    ) {
        this.bindInt(cursor)
    }
}
