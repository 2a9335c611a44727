/*
 * Converts one twenty-two-column cursor row into a type the caller chooses: each column is read
 * and converted, then all values go by position to transform.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal class ConversationRowMapper<T : Any>(
    private val transform: (
        String?,
        String,
        String,
        String,
        String?,
        String,
        Int,
        Long,
        Boolean,
        String,
        Int,
        Int,
        Int?,
        Int?,
        Boolean,
        Boolean,
        Boolean,
        Boolean,
        Boolean,
        Boolean,
        Boolean,
        Boolean
    ) -> T
) {
    /**
     * Columns 0 and 4 (strings) and 12 and 13 (integers) may come back null and are passed on as
     * null. Every other column is forced with !!, so a null there throws. Column 7 stays a Long
     * while the other integer columns narrow with toInt. Boolean columns compare to 1L, so a
     * stored 1 gives true and 0 gives false.
     */
    operator fun invoke(cursor: SqlCursor): T = transform(
        cursor.getString(0),
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getString(4),
        cursor.getString(5)!!,
        (cursor.getLong(6)!!).toInt(),
        cursor.getLong(7)!!,
        cursor.getLong(8)!! == 1L,
        cursor.getString(9)!!,
        (cursor.getLong(10)!!).toInt(),
        (cursor.getLong(11)!!).toInt(),
        cursor.getLong(12)?.let { (it).toInt() },
        cursor.getLong(13)?.let { (it).toInt() },
        cursor.getLong(14)!! == 1L,
        cursor.getLong(15)!! == 1L,
        cursor.getLong(16)!! == 1L,
        cursor.getLong(17)!! == 1L,
        cursor.getLong(18)!! == 1L,
        cursor.getLong(19)!! == 1L,
        cursor.getLong(20)!! == 1L,
        cursor.getLong(21)!! == 1L
    )
}
