/*
 * Reads a fixed 31-column cursor row into an untyped array and hands it to transform, for example
 * DiscussionFactory's invoke, which casts each slot back to its type.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal class RowArrayMapper<T : Any>(
    private val transform: (Array<Any?>) -> T
) {
    // Boolean columns are stored as 0/1 integers.
    operator fun invoke(cursor: SqlCursor): T {
        // The size must be 31 because DiscussionFactory.invoke rejects any other length. Every
        // slot is assigned below, so a slot stays null only when its column is null.
        val values = Array<Any?>(31) { null }
        values[0] = (cursor.getLong(0)!!).toInt()
        values[1] = (cursor.getLong(1)!!).toInt()
        values[2] = (cursor.getLong(2)!!).toInt()
        values[3] = (cursor.getLong(3)!!).toInt()
        values[4] = (cursor.getLong(4)!!).toInt()
        values[5] = cursor.getString(5)!!
        // The ?.let means a null column leaves the slot null instead of throwing, while a non-null
        // value narrows, so 42L becomes 42.
        values[6] = cursor.getLong(6)?.let { (it).toInt() }
        values[7] = cursor.getLong(7)?.let { (it).toInt() }
        values[8] = cursor.getString(8)!!
        values[9] = cursor.getLong(9)?.let { (it).toInt() }
        // Only an exact 1 reads as true.
        values[10] = cursor.getLong(10)!! == 1L
        values[11] = cursor.getLong(11)!! == 1L
        values[12] = cursor.getLong(12)!! == 1L
        values[13] = cursor.getLong(13)!! == 1L
        values[14] = cursor.getLong(14)!! == 1L
        values[15] = cursor.getLong(15)!! == 1L
        values[16] = cursor.getLong(16)!! == 1L
        values[17] = cursor.getString(17)!!
        values[18] = cursor.getString(18)!!
        values[19] = (cursor.getLong(19)!!).toInt()
        values[20] = cursor.getLong(20)?.let { (it).toInt() }
        values[21] = cursor.getLong(21)?.let { (it).toInt() }
        values[22] = cursor.getLong(22)?.let { (it).toInt() }
        values[23] = cursor.getString(23)!!
        values[24] = (cursor.getLong(24)!!).toInt()
        values[25] = cursor.getLong(25)!! == 1L
        values[26] = cursor.getLong(26)?.let { (it).toInt() }
        values[27] = cursor.getLong(27)!! == 1L
        // Columns 28 and 30 stay Long? without narrowing, which matches the Long? casts on the
        // receiving side.
        values[28] = cursor.getLong(28)
        values[29] = cursor.getLong(29)!! == 1L
        values[30] = cursor.getLong(30)
        return transform(values)
    }
}
