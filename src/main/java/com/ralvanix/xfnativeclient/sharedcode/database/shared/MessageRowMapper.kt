/*
 * Converts one fourteen-column cursor row into a T by reading columns 0 to 13 in order and passing
 * them to create. Integer columns are narrowed from Long to Int. Columns 1, 2 and 4 count as true
 * only when they hold exactly 1. A null in any column throws through the !!.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal class MessageRowMapper<T : Any>(
    private val create: (
        Int,
        Boolean,
        Boolean,
        Int,
        Boolean,
        String,
        String,
        Int,
        Int,
        Int,
        String,
        Int,
        String,
        String,
    ) -> T,
) : (SqlCursor) -> T {
    override fun invoke(cursor: SqlCursor): T {
        // For example, a stored 2 in column 1 yields false, and a stored 4294967297 in column 0
        // becomes the Int 1, because toInt keeps only the low 32 bits.
        return create(
            cursor.getLong(0)!!.toInt(),
            cursor.getLong(1)!! == 1L,
            cursor.getLong(2)!! == 1L,
            cursor.getLong(3)!!.toInt(),
            cursor.getLong(4)!! == 1L,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getLong(7)!!.toInt(),
            cursor.getLong(8)!!.toInt(),
            cursor.getLong(9)!!.toInt(),
            cursor.getString(10)!!,
            cursor.getLong(11)!!.toInt(),
            cursor.getString(12)!!,
            cursor.getString(13)!!,
        )
    }
}
