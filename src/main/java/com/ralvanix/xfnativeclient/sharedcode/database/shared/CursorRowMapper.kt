package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

/** Reads the twelve columns of a row in order and hands them to [block]. */
class CursorRowMapper(
    private val block: (Boolean, String, Int, String, Int, Int, String, String, Int, String, Int, String) -> Any,
) : Function1<b_2, Any> {

    /**
     * Column 0 is a boolean stored as an integer and is true only when it equals 1. Every column
     * is required, so a null throws.
     */
    override fun invoke(cursor: b_2): Any = block(
        cursor.L(0)!! == 1L,
        cursor.getString(1)!!,
        cursor.L(2)!!.toInt(),
        cursor.getString(3)!!,
        cursor.L(4)!!.toInt(),
        cursor.L(5)!!.toInt(),
        cursor.getString(6)!!,
        cursor.getString(7)!!,
        cursor.L(8)!!.toInt(),
        cursor.getString(9)!!,
        cursor.L(10)!!.toInt(),
        cursor.getString(11)!!
    )
}
