package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

// Reads a message row; flag columns are stored as 0/1 integers.
internal class MessageRowMapper2(
    private val mapper: (Int?, String, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Int?, String, String, String, Boolean, String, Int?, Int, Int, Int, Int, Int?, String, String, Int) -> Any
) : (b_2) -> Any {
    override fun invoke(cursor: b_2): Any {
        // Column order must match the mapper's 24 parameters. Columns 0, 9, 15 and 20 may be null;
        // any other null throws via !!, and a flag holding anything but 1 reads as false.
        return mapper(
            cursor.L(0)?.toInt(),
            cursor.getString(1)!!,
            cursor.L(2)!! == 1L,
            cursor.L(3)!! == 1L,
            cursor.L(4)!! == 1L,
            cursor.L(5)!! == 1L,
            cursor.L(6)!! == 1L,
            cursor.L(7)!! == 1L,
            cursor.L(8)!! == 1L,
            cursor.L(9)?.toInt(),
            cursor.getString(10)!!,
            cursor.getString(11)!!,
            cursor.getString(12)!!,
            cursor.L(13)!! == 1L,
            cursor.getString(14)!!,
            cursor.L(15)?.toInt(),
            cursor.L(16)!!.toInt(),
            cursor.L(17)!!.toInt(),
            cursor.L(18)!!.toInt(),
            cursor.L(19)!!.toInt(),
            cursor.L(20)?.toInt(),
            cursor.getString(21)!!,
            cursor.getString(22)!!,
            cursor.L(23)!!.toInt(),
        )
    }
}
