package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

internal class RowArrayMapper<T : Any>(
    private val transform: (Array<Any?>) -> T
) {
    // Boolean columns are stored as 0/1 integers.
    operator fun invoke(cursor: b_2): T {
        // Thirty-one slots, each index holding a fixed type that consumers cast by position.
        val values = Array<Any?>(31) { null }
        // A null here makes !! throw NullPointerException; toInt keeps only the low 32 bits, so
        // 4294967297 becomes 1.
        values[0] = (cursor.L(0)!!).toInt()
        values[1] = (cursor.L(1)!!).toInt()
        values[2] = (cursor.L(2)!!).toInt()
        values[3] = (cursor.L(3)!!).toInt()
        values[4] = (cursor.L(4)!!).toInt()
        values[5] = cursor.getString(5)!!
        // Nullable slots stay null instead of throwing.
        values[6] = cursor.L(6)?.let { (it).toInt() }
        values[7] = cursor.L(7)?.let { (it).toInt() }
        values[8] = cursor.getString(8)!!
        values[9] = cursor.L(9)?.let { (it).toInt() }
        // Only exactly 1 reads as true; 2 or -1 read as false.
        values[10] = cursor.L(10)!! == 1L
        values[11] = cursor.L(11)!! == 1L
        values[12] = cursor.L(12)!! == 1L
        values[13] = cursor.L(13)!! == 1L
        values[14] = cursor.L(14)!! == 1L
        values[15] = cursor.L(15)!! == 1L
        values[16] = cursor.L(16)!! == 1L
        values[17] = cursor.getString(17)!!
        values[18] = cursor.getString(18)!!
        values[19] = (cursor.L(19)!!).toInt()
        values[20] = cursor.L(20)?.let { (it).toInt() }
        values[21] = cursor.L(21)?.let { (it).toInt() }
        values[22] = cursor.L(22)?.let { (it).toInt() }
        values[23] = cursor.getString(23)!!
        values[24] = (cursor.L(24)!!).toInt()
        values[25] = cursor.L(25)!! == 1L
        values[26] = cursor.L(26)?.let { (it).toInt() }
        values[27] = cursor.L(27)!! == 1L
        // Slots 28 and 30 keep the Long as is, with no narrowing.
        values[28] = cursor.L(28)
        values[29] = cursor.L(29)!! == 1L
        values[30] = cursor.L(30)
        return transform(values)
    }
}
