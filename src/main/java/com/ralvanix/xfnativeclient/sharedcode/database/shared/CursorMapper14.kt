/*
 * Maps the cursor's current row to an object by reading columns 0 to 13 and passing them, typed,
 * to transform.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

/** Reads the 14 columns of the current cursor row and passes them to [transform]. */
internal class CursorMapper14(
    private val transform: (String, String, Boolean, String, String, Int, Int, Int, Int?, String, String, Boolean, Int, Int) -> Any,
) : (SqlCursor) -> Any {
    /**
     * Only column 8 may be null, and any other null makes !! throw. Columns 2 and 11 are true only
     * when they hold exactly 1.
     */
    override fun invoke(cursor: SqlCursor): Any = transform(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getLong(2)!! == 1L, cursor.getString(3)!!, cursor.getString(4)!!, cursor.getLong(5)!!.toInt(), cursor.getLong(6)!!.toInt(), cursor.getLong(7)!!.toInt(), cursor.getLong(8)?.toInt(), cursor.getString(9)!!, cursor.getString(10)!!, cursor.getLong(11)!! == 1L, cursor.getLong(12)!!.toInt(), cursor.getLong(13)!!.toInt())
}
