package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

/**
 * Each argument comes from the cursor column with the same position, so the column list and the
 * parameter order of create must change together.
 */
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
) : (b_2) -> T {
    // Boolean columns are stored as 0/1.
    override fun invoke(cursor: b_2): T {
        // Only columns 2 and 20 may be null; a null in any other column throws at its !!. Flags
        // are true only for exactly 1, so any other stored value reads as false.
        return create(
            cursor.L(0)!!.toInt(),
            cursor.L(1)!!.toInt(),
            cursor.L(2)?.toInt(),
            cursor.L(3)!!.toInt(),
            cursor.getString(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getString(7)!!,
            cursor.getString(8)!!,
            cursor.L(9)!! == 1L,
            cursor.getString(10)!!,
            cursor.L(11)!!.toInt(),
            cursor.getString(12)!!,
            cursor.L(13)!!.toInt(),
            cursor.L(14)!!.toInt(),
            cursor.L(15)!!.toInt(),
            cursor.L(16)!!.toInt(),
            cursor.getString(17)!!,
            cursor.L(18)!! == 1L,
            cursor.L(19)!! == 1L,
            cursor.L(20),
            cursor.L(21)!! == 1L,
            cursor.L(22)!! == 1L,
            cursor.L(23)!! == 1L,
            cursor.getString(24)!!,
        )
    }
}
