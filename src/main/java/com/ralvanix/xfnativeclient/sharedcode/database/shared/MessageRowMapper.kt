package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

/**
 * All 14 columns are required, and a null anywhere throws. The flags at 1, 2 and 4 are true only
 * for exactly 1.
 */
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
) : (b_2) -> T {
    /**
     * Column order must match the parameter order of create one to one.
     */
    override fun invoke(cursor: b_2): T {
        return create(
            cursor.L(0)!!.toInt(),
            cursor.L(1)!! == 1L,
            cursor.L(2)!! == 1L,
            cursor.L(3)!!.toInt(),
            cursor.L(4)!! == 1L,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.L(7)!!.toInt(),
            cursor.L(8)!!.toInt(),
            cursor.L(9)!!.toInt(),
            cursor.getString(10)!!,
            cursor.L(11)!!.toInt(),
            cursor.getString(12)!!,
            cursor.getString(13)!!,
        )
    }
}
