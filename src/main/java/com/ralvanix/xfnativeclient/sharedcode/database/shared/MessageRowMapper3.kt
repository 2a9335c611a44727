/*
 * Decodes one cursor row of twenty columns, 0 to 19, into typed values and passes them to the
 * supplied transform in column order. ConversationFactory2 has exactly this parameter list, so it
 * can serve as the transform.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

// Boolean columns are stored as integers, where 1 means true.
internal class MessageRowMapper3<R>(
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
) -> R
) : (SqlCursor) -> R {
    /**
     * Every column is read with !!, so a null anywhere throws. A stored 2 or -1 decodes as false,
     * and a Long outside Int range is truncated, so 4294967297 becomes 1.
     */
    override fun invoke(cursor: SqlCursor): R = transform(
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
