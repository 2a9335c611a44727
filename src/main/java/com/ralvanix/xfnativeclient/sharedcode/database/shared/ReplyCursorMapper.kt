/*
 * Maps the cursor's current row to rowFactory's result by reading columns 0 to 19 in order. The
 * Function20 type lets the compiler check each argument's type, unlike the vararg factories.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import kotlin.jvm.functions.Function20
import sqlitedriver.SqlCursor

private class ReplyCursorMapper(
    private val rowFactory: Function20<Boolean, Boolean, Boolean, Boolean, Int, Boolean, Int, Boolean, Int, Int, Int, Boolean, Int, String, Int, Int, String, String, Int, String, Any>,
) : Function1<SqlCursor, Any> {
    override fun invoke(cursor: SqlCursor): Any {
        // Every column uses !!, so any SQL NULL throws NullPointerException. Columns 0 to 3, 5, 7
        // and 11 are flags, true only for a stored 1, and columns 13, 16, 17 and 19 are strings.
        return rowFactory.invoke(
            cursor.getLong(0)!! == 1L,
            cursor.getLong(1)!! == 1L,
            cursor.getLong(2)!! == 1L,
            cursor.getLong(3)!! == 1L,
            cursor.getLong(4)!!.toInt(),
            cursor.getLong(5)!! == 1L,
            cursor.getLong(6)!!.toInt(),
            cursor.getLong(7)!! == 1L,
            cursor.getLong(8)!!.toInt(),
            cursor.getLong(9)!!.toInt(),
            cursor.getLong(10)!!.toInt(),
            cursor.getLong(11)!! == 1L,
            cursor.getLong(12)!!.toInt(),
            cursor.getString(13)!!,
            cursor.getLong(14)!!.toInt(),
            cursor.getLong(15)!!.toInt(),
            cursor.getString(16)!!,
            cursor.getString(17)!!,
            cursor.getLong(18)!!.toInt(),
            cursor.getString(19)!!
        )
    }
}
