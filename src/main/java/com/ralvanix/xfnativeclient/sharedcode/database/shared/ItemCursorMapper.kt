/*
 * Reads 13 columns of one row by position and passes them to a 13-argument factory whose parameter
 * types match NodeFactory. Columns 2, 3, 7 and 8 may be null, and any other null fails. Columns 6
 * and 9 become true only when they hold 1.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor
import kotlin.jvm.functions.Function13

class ItemCursorMapper(
    private val factory: Function13<Int, String, Int?, String?, String, String, Boolean, Int?, Int?, Boolean, Int, Int, Int, Any?>,
) : Function1<SqlCursor, Any?> {
    override fun invoke(cursor: SqlCursor): Any? = factory.invoke(
        cursor.getLong(0)!!.toInt(),
        cursor.getString(1)!!,
        cursor.getLong(2)?.toInt(),
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getString(5)!!,
        cursor.getLong(6)!! == 1L,
        cursor.getLong(7)?.toInt(),
        cursor.getLong(8)?.toInt(),
        cursor.getLong(9)!! == 1L,
        cursor.getLong(10)!!.toInt(),
        cursor.getLong(11)!!.toInt(),
        cursor.getLong(12)!!.toInt(),
    )
}
