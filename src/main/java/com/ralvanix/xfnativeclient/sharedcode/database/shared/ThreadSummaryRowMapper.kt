/*
 * Reads columns 0 to 21 of a cursor row, in the same order and with the same types as
 * ThreadRowMapper2, and returns whatever transform builds from them. LinkRecordFactory and
 * LinkRowFactory both match its transform type.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal class ThreadSummaryRowMapper<R>(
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
) -> R
) : (SqlCursor) -> R {
    /**
     * For the nullable columns 12 and 13, ?.toInt keeps a null instead of throwing. A null in any
     * column read with !! aborts the whole row with a NullPointerException.
     */
    override fun invoke(cursor: SqlCursor): R = transform(
        cursor.getString(0),
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getString(4),
        cursor.getString(5)!!,
        cursor.getLong(6)!!.toInt(),
        cursor.getLong(7)!!,
        cursor.getLong(8)!! == 1L,
        cursor.getString(9)!!,
        cursor.getLong(10)!!.toInt(),
        cursor.getLong(11)!!.toInt(),
        cursor.getLong(12)?.toInt(),
        cursor.getLong(13)?.toInt(),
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
