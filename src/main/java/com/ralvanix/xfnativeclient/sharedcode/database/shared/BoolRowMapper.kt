package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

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
     * Every value is required: a null at any index throws NullPointerException. Indices 0 to 19
     * feed transform's parameters in the same order, so the types must line up by position.
     */
    operator fun invoke(cursor: b_2): T = transform(
        cursor.L(0)!! == 1L,
        cursor.L(1)!! == 1L,
        cursor.L(2)!! == 1L,
        cursor.L(3)!! == 1L,
        (cursor.L(4)!!).toInt(),
        cursor.L(5)!! == 1L,
        (cursor.L(6)!!).toInt(),
        cursor.L(7)!! == 1L,
        (cursor.L(8)!!).toInt(),
        (cursor.L(9)!!).toInt(),
        (cursor.L(10)!!).toInt(),
        cursor.L(11)!! == 1L,
        (cursor.L(12)!!).toInt(),
        cursor.getString(13)!!,
        (cursor.L(14)!!).toInt(),
        (cursor.L(15)!!).toInt(),
        cursor.getString(16)!!,
        cursor.getString(17)!!,
        (cursor.L(18)!!).toInt(),
        cursor.getString(19)!!
    )
}
