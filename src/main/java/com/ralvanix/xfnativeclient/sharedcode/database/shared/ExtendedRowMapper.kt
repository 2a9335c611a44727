/*
 * Turns one 31-column cursor row into whatever the supplied mapper builds. It reads columns 0
 * through 30 in order and converts each one to the type the mapper expects. As a (SqlCursor) ->
 * Any, an instance can serve as a query's row reader, and the mapper decides the result type.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

// Flag columns are stored as 0/1 integers; columns 28 and 30 are passed on as raw Long values.
internal class ExtendedRowMapper(private val mapper: (Int, Int, Int, Int, Int, String, Int?, Int?, String, Int?, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, String, String, Int, Int?, Int?, Int?, String, Int, Boolean, Int?, Boolean, Long?, Boolean, Long?) -> Any) : (SqlCursor) -> Any {
    /**
     * Nullable Int columns (6, 7, 9, 20, 21, 22 and 26) use ?.toInt() and keep NULL as null. Every
     * other non-Long column uses !!, so a NULL there throws NullPointerException.
     */
    override fun invoke(cursor: SqlCursor): Any {
        // A flag is true only when the stored value is exactly 1, so 2 or -1 read as false.
        // toInt() keeps the low 32 bits, so 4294967297 becomes 1.
        return mapper(  cursor.getLong(0)!!.toInt(),    cursor.getLong(1)!!.toInt(),    cursor.getLong(2)!!.toInt(),    cursor.getLong(3)!!.toInt(),    cursor.getLong(4)!!.toInt(),    cursor.getString(5)!!,    cursor.getLong(6)?.toInt(),    cursor.getLong(7)?.toInt(),    cursor.getString(8)!!,    cursor.getLong(9)?.toInt(),    cursor.getLong(10)!! == 1L,    cursor.getLong(11)!! == 1L,    cursor.getLong(12)!! == 1L,    cursor.getLong(13)!! == 1L,    cursor.getLong(14)!! == 1L,    cursor.getLong(15)!! == 1L,    cursor.getLong(16)!! == 1L,    cursor.getString(17)!!,    cursor.getString(18)!!,    cursor.getLong(19)!!.toInt(),    cursor.getLong(20)?.toInt(),    cursor.getLong(21)?.toInt(),    cursor.getLong(22)?.toInt(),    cursor.getString(23)!!,    cursor.getLong(24)!!.toInt(),    cursor.getLong(25)!! == 1L,    cursor.getLong(26)?.toInt(),     cursor.getLong(27)!! == 1L,    cursor.getLong(28),    cursor.getLong(29)!! == 1L,     cursor.getLong(30))
    }
}
