/*
 * Reads a 24-column message row, columns 0 through 23 in order, into the values the supplied
 * mapper takes. MessageFactory has the same signature, so passing it as that mapper yields Post
 * objects.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

// Reads a message row; flag columns are stored as 0/1 integers.
internal class MessageRowMapper2(
    private val mapper: (Int?, String, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Int?, String, String, String, Boolean, String, Int?, Int, Int, Int, Int, Int?, String, String, Int) -> Any
) : (SqlCursor) -> Any {
    override fun invoke(cursor: SqlCursor): Any {
        // Columns 0, 9, 15 and 20 may be NULL and reach the mapper as null. Every other column
        // uses !!, so a NULL there throws NullPointerException. Flags are true only for exactly 1,
        // and toInt() narrows each Long to Int by keeping its low 32 bits.
        return mapper(
            cursor.getLong(0)?.toInt(),
            cursor.getString(1)!!,
            cursor.getLong(2)!! == 1L,
            cursor.getLong(3)!! == 1L,
            cursor.getLong(4)!! == 1L,
            cursor.getLong(5)!! == 1L,
            cursor.getLong(6)!! == 1L,
            cursor.getLong(7)!! == 1L,
            cursor.getLong(8)!! == 1L,
            cursor.getLong(9)?.toInt(),
            cursor.getString(10)!!,
            cursor.getString(11)!!,
            cursor.getString(12)!!,
            cursor.getLong(13)!! == 1L,
            cursor.getString(14)!!,
            cursor.getLong(15)?.toInt(),
            cursor.getLong(16)!!.toInt(),
            cursor.getLong(17)!!.toInt(),
            cursor.getLong(18)!!.toInt(),
            cursor.getLong(19)!!.toInt(),
            cursor.getLong(20)?.toInt(),
            cursor.getString(21)!!,
            cursor.getString(22)!!,
            cursor.getLong(23)!!.toInt(),
        )
    }
}
