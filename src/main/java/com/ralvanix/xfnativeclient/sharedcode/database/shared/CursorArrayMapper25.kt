/*
 * Turns the cursor's current row into an object by reading columns 0 to 24 in order and passing
 * the typed values to transform.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

/** Reads the 25 columns of the current cursor row and passes them to [transform]. */
internal class CursorArrayMapper25(
    private val transform: (Int, Int, Int?, Int, String, String, String, String, String, Boolean, String, Int, String, Int, Int, Int, Int, String, Boolean, Boolean, Long?, Boolean, Boolean, Boolean, String) -> Any,
) : (SqlCursor) -> Any {
    /**
     * Only columns 2 and 20 may be null, and any other null makes !! throw. A boolean is true only
     * for exactly 1, so a stored 2 reads as false. toInt keeps the low 32 bits, so 4294967297
     * becomes 1.
     */
    override fun invoke(cursor: SqlCursor): Any = transform(cursor.getLong(0)!!.toInt(), cursor.getLong(1)!!.toInt(), cursor.getLong(2)?.toInt(), cursor.getLong(3)!!.toInt(), cursor.getString(4)!!, cursor.getString(5)!!, cursor.getString(6)!!, cursor.getString(7)!!, cursor.getString(8)!!, cursor.getLong(9)!! == 1L, cursor.getString(10)!!, cursor.getLong(11)!!.toInt(), cursor.getString(12)!!, cursor.getLong(13)!!.toInt(), cursor.getLong(14)!!.toInt(), cursor.getLong(15)!!.toInt(), cursor.getLong(16)!!.toInt(), cursor.getString(17)!!, cursor.getLong(18)!! == 1L, cursor.getLong(19)!! == 1L, cursor.getLong(20), cursor.getLong(21)!! == 1L, cursor.getLong(22)!! == 1L, cursor.getLong(23)!! == 1L, cursor.getString(24)!!)
}
