/*
 * Maps the cursor's current row, columns 0 to 13, onto the block in the same order. The column
 * types match MessageFactory2, so that object can be the block.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal class ThreadCursorMapper<R>(private val block: (String, String, Boolean, String, String, Int, Int, Int, Int?, String, String, Boolean, Int, Int) -> R) : (SqlCursor) -> R {
    /**
     * Only column 8 may be NULL, which gives a null Int, and any other NULL fails on !!. Columns 2
     * and 11 are true only when they hold 1.
     */
    override operator fun invoke(cursor: SqlCursor) = block(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getLong(2)!! == 1L,
        cursor.getString(3)!!,
        cursor.getString(4)!!,
        cursor.getLong(5)!!.toInt(),
        cursor.getLong(6)!!.toInt(),
        cursor.getLong(7)!!.toInt(),
        cursor.getLong(8)?.toInt(),
        cursor.getString(9)!!,
        cursor.getString(10)!!,
        cursor.getLong(11)!! == 1L,
        cursor.getLong(12)!!.toInt(),
        cursor.getLong(13)!!.toInt()
    )
}
