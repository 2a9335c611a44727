package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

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
) : (b_2) -> R {
    /**
     * Columns 0 to 19 are read by position in the transform's parameter order, so the query's
     * select list must keep that order. A null in any column throws NullPointerException, and
     * toInt keeps only the low 32 bits.
     */
    override fun invoke(cursor: b_2): R = transform(
        cursor.L(0)!! == 1L,
        cursor.L(1)!! == 1L,
        cursor.L(2)!! == 1L,
        cursor.L(3)!! == 1L,
        cursor.L(4)!!.toInt(),
        cursor.L(5)!! == 1L,
        cursor.L(6)!!.toInt(),
        cursor.L(7)!! == 1L,
        cursor.L(8)!!.toInt(),
        cursor.L(9)!!.toInt(),
        cursor.L(10)!!.toInt(),
        cursor.L(11)!! == 1L,
        cursor.L(12)!!.toInt(),
        cursor.getString(13)!!,
        cursor.L(14)!!.toInt(),
        cursor.L(15)!!.toInt(),
        cursor.getString(16)!!,
        cursor.getString(17)!!,
        cursor.L(18)!!.toInt(),
        cursor.getString(19)!!
    )
}
