package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

internal class FifteenColumnRowMapper(
    private val function:  (String,  Int,  String,  String,  Int,  Boolean,  Int,  String,  Int,  Int,  Int,  String,  String,  Int,  Int) -> Any
) : (b_2) -> Any {
    override fun invoke(cursor: b_2): Any {
        // No column may be null, since each !! throws instead. Column 5 is true only when it holds
        // exactly 1, and toInt keeps only the low 32 bits.
        return function( cursor.getString(0)!!,  cursor.L(1)!!.toInt(),  cursor.getString(2)!!,  cursor.getString(3)!!,  cursor.L(4)!!.toInt(),  cursor.L(5)!! == 1L,  cursor.L(6)!!.toInt(),  cursor.getString(7)!!,  cursor.L(8)!!.toInt(),  cursor.L(9)!!.toInt(),  cursor.L(10)!!.toInt(),  cursor.getString(11)!!,  cursor.getString(12)!!,  cursor.L(13)!!.toInt(),  cursor.L(14)!!.toInt())
    }
}
