/*
 * Maps a cursor row to a caller-built object, and can be passed wherever a function from cursor to
 * value is expected.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

/** Reads the twelve columns of a row in order and hands them to [block]. */
class CursorRowMapper(
    private val block: (Boolean, String, Int, String, Int, Int, String, String, Int, String, Int, String) -> Any,
) : Function1<SqlCursor, Any> {

    /**
     * Column 0 becomes true only when it holds 1. Long columns are narrowed with toInt, and !!
     * throws on any null column.
     */
    override fun invoke(cursor: SqlCursor): Any = block(
        cursor.getLong(0)!! == 1L,
        cursor.getString(1)!!,
        cursor.getLong(2)!!.toInt(),
        cursor.getString(3)!!,
        cursor.getLong(4)!!.toInt(),
        cursor.getLong(5)!!.toInt(),
        cursor.getString(6)!!,
        cursor.getString(7)!!,
        cursor.getLong(8)!!.toInt(),
        cursor.getString(9)!!,
        cursor.getLong(10)!!.toInt(),
        cursor.getString(11)!!
    )
}
