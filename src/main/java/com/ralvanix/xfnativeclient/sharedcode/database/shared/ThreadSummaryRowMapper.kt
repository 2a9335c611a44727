package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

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
) : (b_2) -> R {
    /**
     * Same 22-column layout as ThreadRowMapper2: only columns 0, 4, 12 and 13 are nullable.
     * Booleans test for exactly 1, so a stored 2 reads as false.
     */
    override fun invoke(cursor: b_2): R = transform(
        cursor.getString(0),
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getString(4),
        cursor.getString(5)!!,
        cursor.L(6)!!.toInt(),
        cursor.L(7)!!,
        cursor.L(8)!! == 1L,
        cursor.getString(9)!!,
        cursor.L(10)!!.toInt(),
        cursor.L(11)!!.toInt(),
        cursor.L(12)?.toInt(),
        cursor.L(13)?.toInt(),
        cursor.L(14)!! == 1L,
        cursor.L(15)!! == 1L,
        cursor.L(16)!! == 1L,
        cursor.L(17)!! == 1L,
        cursor.L(18)!! == 1L,
        cursor.L(19)!! == 1L,
        cursor.L(20)!! == 1L,
        cursor.L(21)!! == 1L
    )
}
