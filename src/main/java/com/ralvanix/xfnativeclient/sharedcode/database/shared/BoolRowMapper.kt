/*
 * Reads one twenty-column cursor row, converts each column, and passes the values by position to a
 * caller-supplied transform that decides the result type. The parameter list lines up exactly with
 * ConversationFactory.create, so that function can serve as the transform.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal class BoolRowMapper<T : Any>(
    private val transform: (
        Boolean,
        Boolean,
        Boolean,
        Boolean,
        Int,
        Boolean,
        Int,
        Boolean,
        Int,
        Int,
        Int,
        Boolean,
        Int,
        String,
        Int,
        Int,
        String,
        String,
        Int,
        String
    ) -> T
) {
    /**
     * A Boolean is true only when its column holds exactly 1, so 2 reads as false. Every column is
     * unwrapped with !!, so a null in any column throws. toInt keeps only the low 32 bits of
     * larger Longs.
     */
    operator fun invoke(cursor: SqlCursor): T = transform(
        cursor.getLong(0)!! == 1L,
        cursor.getLong(1)!! == 1L,
        cursor.getLong(2)!! == 1L,
        cursor.getLong(3)!! == 1L,
        (cursor.getLong(4)!!).toInt(),
        cursor.getLong(5)!! == 1L,
        (cursor.getLong(6)!!).toInt(),
        cursor.getLong(7)!! == 1L,
        (cursor.getLong(8)!!).toInt(),
        (cursor.getLong(9)!!).toInt(),
        (cursor.getLong(10)!!).toInt(),
        cursor.getLong(11)!! == 1L,
        (cursor.getLong(12)!!).toInt(),
        cursor.getString(13)!!,
        (cursor.getLong(14)!!).toInt(),
        (cursor.getLong(15)!!).toInt(),
        cursor.getString(16)!!,
        cursor.getString(17)!!,
        (cursor.getLong(18)!!).toInt(),
        cursor.getString(19)!!
    )
}
