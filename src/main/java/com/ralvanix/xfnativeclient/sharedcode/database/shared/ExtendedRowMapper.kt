package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

// Flag columns are stored as 0/1 integers; columns 28 and 30 are passed on as raw Long values.
internal class ExtendedRowMapper(private val mapper: (Int, Int, Int, Int, Int, String, Int?, Int?, String, Int?, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, String, String, Int, Int?, Int?, Int?, String, Int, Boolean, Int?, Boolean, Long?, Boolean, Long?) -> Any) : (b_2) -> Any {
    override fun invoke(cursor: b_2): Any {
        // Argument order must match the mapper's 31 parameters. Columns 6, 7, 9, 20 to 22, 26, 28
        // and 30 may be null; other nulls throw via !!. toInt keeps only the low 32 bits, so
        // larger values wrap.
        return mapper(  cursor.L(0)!!.toInt(),    cursor.L(1)!!.toInt(),    cursor.L(2)!!.toInt(),    cursor.L(3)!!.toInt(),    cursor.L(4)!!.toInt(),    cursor.getString(5)!!,    cursor.L(6)?.toInt(),    cursor.L(7)?.toInt(),    cursor.getString(8)!!,    cursor.L(9)?.toInt(),    cursor.L(10)!! == 1L,    cursor.L(11)!! == 1L,    cursor.L(12)!! == 1L,    cursor.L(13)!! == 1L,    cursor.L(14)!! == 1L,    cursor.L(15)!! == 1L,    cursor.L(16)!! == 1L,    cursor.getString(17)!!,    cursor.getString(18)!!,    cursor.L(19)!!.toInt(),    cursor.L(20)?.toInt(),    cursor.L(21)?.toInt(),    cursor.L(22)?.toInt(),    cursor.getString(23)!!,    cursor.L(24)!!.toInt(),    cursor.L(25)!! == 1L,    cursor.L(26)?.toInt(),     cursor.L(27)!! == 1L,    cursor.L(28),    cursor.L(29)!! == 1L,     cursor.L(30))
    }
}
