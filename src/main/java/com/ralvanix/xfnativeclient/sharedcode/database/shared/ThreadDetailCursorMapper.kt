/*
 * Maps columns 0 to 13 of the cursor's current row onto the block in order. The types match
 * AttachmentRecordFactory, which can be passed as the block to get a ConversationMessage.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal class ThreadDetailCursorMapper<R>(private val block: (Int, Boolean, Boolean, Int, Boolean, String, String, Int, Int, Int, String, Int, String, String) -> R) : (SqlCursor) -> R {
    /**
     * No column here may be NULL, because each read is forced with !!. Columns 1, 2 and 4 become
     * true only for the value 1.
     */
    override operator fun invoke(cursor: SqlCursor) = block(
        cursor.getLong(0)!!.toInt(),
        cursor.getLong(1)!! == 1L,
        cursor.getLong(2)!! == 1L,
        cursor.getLong(3)!!.toInt(),
        cursor.getLong(4)!! == 1L,
        cursor.getString(5)!!,
        cursor.getString(6)!!,
        cursor.getLong(7)!!.toInt(),
        cursor.getLong(8)!!.toInt(),
        cursor.getLong(9)!!.toInt(),
        cursor.getString(10)!!,
        cursor.getLong(11)!!.toInt(),
        cursor.getString(12)!!,
        cursor.getString(13)!!
    )
}
