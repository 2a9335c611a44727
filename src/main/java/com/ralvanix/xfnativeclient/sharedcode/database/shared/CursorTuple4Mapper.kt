package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

/** Reads the 4 columns of the current cursor row and passes them to [transform]. */
internal class CursorTuple4Mapper(
    private val transform: (Int, String, String, Int) -> Any,
) : (SqlCursor) -> Any {
    /**
     * Indexes start at 0, and a null in any column throws at its !!.
     */
    override fun invoke(cursor: SqlCursor): Any = transform(cursor.getLong(0)!!.toInt(), cursor.getString(1)!!, cursor.getString(2)!!, cursor.getLong(3)!!.toInt())
}
