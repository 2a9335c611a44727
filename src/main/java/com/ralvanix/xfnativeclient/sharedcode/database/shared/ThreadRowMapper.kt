/*
 * Maps one twenty-five-column cursor row to a T by reading columns 0 to 24 in order and passing
 * them to create. Columns 2 and 20 may be null. Column 2 is narrowed to Int only when present, and
 * column 20 is passed on as the raw Long. Every other column must be non-null, or the !! throws
 * NullPointerException.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal class ThreadRowMapper<T : Any>(
    private val create: (
        Int,
        Int,
        Int?,
        Int,
        String,
        String,
        String,
        String,
        String,
        Boolean,
        String,
        Int,
        String,
        Int,
        Int,
        Int,
        Int,
        String,
        Boolean,
        Boolean,
        Long?,
        Boolean,
        Boolean,
        Boolean,
        String,
    ) -> T,
) : (SqlCursor) -> T {
    // Boolean columns are stored as 0/1.
    override fun invoke(cursor: SqlCursor): T {
        // Flags use == 1L, so only an exact 1 gives true. The toInt calls keep just the low 32
        // bits, so a stored 4294967297 becomes 1.
        return create(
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
