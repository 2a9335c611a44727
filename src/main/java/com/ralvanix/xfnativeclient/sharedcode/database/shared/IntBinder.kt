/*
 * Binds one Int, widened to Long, to the first statement placeholder; invoke delegates to bindInt.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

class IntBinder(
    private val value: Int,
) : Function1<ParameterBinder, Unit> {
    fun bindInt(
        cursor: ParameterBinder,
    ) {
        cursor.bindLong(1, value.toLong())
    }

    /**
     * Binds the parameter to the statement.
     */
    override fun invoke(
        cursor: ParameterBinder,
    ) {
        this.bindInt(cursor)
    }
}
