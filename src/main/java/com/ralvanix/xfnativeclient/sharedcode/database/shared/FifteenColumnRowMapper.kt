/*
 * Reads a 15-column cursor row, columns 0 to 14 in order, and passes the converted values to the
 * supplied function, whose return value becomes the row result.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal class FifteenColumnRowMapper(
    private val function:  (String,  Int,  String,  String,  Int,  Boolean,  Int,  String,  Int,  Int,  Int,  String,  String,  Int,  Int) -> Any
) : (SqlCursor) -> Any {
    override fun invoke(cursor: SqlCursor): Any {
        // Every column is unwrapped with !!, so any NULL throws. Column 5 is the only flag and is
        // true only for the value 1.
        return function( cursor.getString(0)!!,  cursor.getLong(1)!!.toInt(),  cursor.getString(2)!!,  cursor.getString(3)!!,  cursor.getLong(4)!!.toInt(),  cursor.getLong(5)!! == 1L,  cursor.getLong(6)!!.toInt(),  cursor.getString(7)!!,  cursor.getLong(8)!!.toInt(),  cursor.getLong(9)!!.toInt(),  cursor.getLong(10)!!.toInt(),  cursor.getString(11)!!,  cursor.getString(12)!!,  cursor.getLong(13)!!.toInt(),  cursor.getLong(14)!!.toInt())
    }
}
