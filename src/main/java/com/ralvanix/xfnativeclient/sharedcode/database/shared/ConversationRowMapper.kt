package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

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
     * Indices 0 and 4 may be null strings and 12 and 13 nullable Ints; every other index throws
     * NullPointerException on null. Index 7 stays a Long, while toInt narrows the other numbers to
     * 32 bits.
     */
    operator fun invoke(cursor: b_2): T = transform(
        cursor.getString(0),
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getString(4),
        cursor.getString(5)!!,
        (cursor.L(6)!!).toInt(),
        cursor.L(7)!!,
        cursor.L(8)!! == 1L,
        cursor.getString(9)!!,
        (cursor.L(10)!!).toInt(),
        (cursor.L(11)!!).toInt(),
        cursor.L(12)?.let { (it).toInt() },
        cursor.L(13)?.let { (it).toInt() },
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
