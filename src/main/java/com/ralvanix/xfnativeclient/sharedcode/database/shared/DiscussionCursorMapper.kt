/*
 * Reads 25 columns of one row by position and passes them, in column order, to a factory that
 * takes a variable number of arguments, such as DiscussionFactory2. Integer columns are narrowed
 * from Long to Int. A column holding 1 becomes true and any other value becomes false.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor
import kotlin.jvm.functions.FunctionN

/**
 * Maps a row from the database to func params.
 */
class DiscussionCursorMapper(private val factory: FunctionN<Any>) :
    Function1<SqlCursor, Any> {
    override fun invoke(cursor: SqlCursor): Any {
        // Only columns 2 and 20 may be null; a null in any other column fails at its !! operator.
        // toInt keeps the low 32 bits, so a value above Int.MAX_VALUE wraps to a negative Int.
        return factory.invoke(
            cursor.getLong(0)!!.toInt(),
            cursor.getLong(1)!!.toInt(),
            cursor.getLong(2)?.toInt(),
            cursor.getLong(3)!!.toInt(),
            cursor.getString(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getString(7)!!,
            cursor.getString(8)!!,
            cursor.getLong(9)!! == 1L,
            cursor.getString(10)!!,
            cursor.getLong(11)!!.toInt(),
            cursor.getString(12)!!,
            cursor.getLong(13)!!.toInt(),
            cursor.getLong(14)!!.toInt(),
            cursor.getLong(15)!!.toInt(),
            cursor.getLong(16)!!.toInt(),
            cursor.getString(17)!!,
            cursor.getLong(18)!! == 1L,
            cursor.getLong(19)!! == 1L,
            cursor.getLong(20),
            cursor.getLong(21)!! == 1L,
            cursor.getLong(22)!! == 1L,
            cursor.getLong(23)!! == 1L,
            cursor.getString(24)!!,
        )
    }
}
