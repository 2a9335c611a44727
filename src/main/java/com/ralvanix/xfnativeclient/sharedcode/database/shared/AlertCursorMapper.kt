/*
 * Turns the cursor's current row into whatever rowFactory builds, reading columns 0 to 14 in order
 * and passing them as the factory's fifteen arguments.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import kotlin.jvm.functions.Function15
import sqlitedriver.SqlCursor

private class AlertCursorMapper(
    private val rowFactory: Function15<String, Int, String, String, Int, Boolean, Int, String, Int, Int, Int, String, String, Int, Int, Any>,
) : Function1<SqlCursor, Any> {
    override fun invoke(cursor: SqlCursor): Any {
        // Every column uses !!, so a SQL NULL in any column throws NullPointerException. toInt
        // keeps only the low 32 bits, and column 5 is true only when it holds exactly 1, so a
        // stored 2 reads as false.
        return rowFactory.invoke(
            cursor.getString(0)!!,
            cursor.getLong(1)!!.toInt(),
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getLong(4)!!.toInt(),
            cursor.getLong(5)!! == 1L,
            cursor.getLong(6)!!.toInt(),
            cursor.getString(7)!!,
            cursor.getLong(8)!!.toInt(),
            cursor.getLong(9)!!.toInt(),
            cursor.getLong(10)!!.toInt(),
            cursor.getString(11)!!,
            cursor.getString(12)!!,
            cursor.getLong(13)!!.toInt(),
            cursor.getLong(14)!!.toInt()
        )
    }
}
