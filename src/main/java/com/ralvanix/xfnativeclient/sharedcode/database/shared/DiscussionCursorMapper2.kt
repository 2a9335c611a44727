/*
 * Reads 24 columns from the cursor's current row and passes them in column order as the vararg
 * array of a FunctionN rowFactory. Their types and positions line up with the casts in
 * PostRowFactory's vararg invoke.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import kotlin.jvm.functions.FunctionN
import sqlitedriver.SqlCursor

private class DiscussionCursorMapper2(
    private val rowFactory: FunctionN<Any>,
) : Function1<SqlCursor, Any> {
    override fun invoke(cursor: SqlCursor): Any {
        // Columns 0, 9, 15 and 20 may be NULL and pass through as null. Every other column throws
        // NullPointerException on NULL, and the flag columns become true only for a stored 1.
        return rowFactory.invoke(
            cursor.getLong(0)?.toInt(),
            cursor.getString(1)!!,
            cursor.getLong(2)!! == 1L,
            cursor.getLong(3)!! == 1L,
            cursor.getLong(4)!! == 1L,
            cursor.getLong(5)!! == 1L,
            cursor.getLong(6)!! == 1L,
            cursor.getLong(7)!! == 1L,
            cursor.getLong(8)!! == 1L,
            cursor.getLong(9)?.toInt(),
            cursor.getString(10)!!,
            cursor.getString(11)!!,
            cursor.getString(12)!!,
            cursor.getLong(13)!! == 1L,
            cursor.getString(14)!!,
            cursor.getLong(15)?.toInt(),
            cursor.getLong(16)!!.toInt(),
            cursor.getLong(17)!!.toInt(),
            cursor.getLong(18)!!.toInt(),
            cursor.getLong(19)!!.toInt(),
            cursor.getLong(20)?.toInt(),
            cursor.getString(21)!!,
            cursor.getString(22)!!,
            cursor.getLong(23)!!.toInt()
        )
    }
}
