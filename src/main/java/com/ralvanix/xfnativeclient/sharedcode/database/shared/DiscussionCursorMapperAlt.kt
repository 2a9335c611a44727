/*
 * Reads the same 25 columns in the same order, with the same conversions, as
 * DiscussionCursorMapper, and hands them to the given factory.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor
import kotlin.jvm.functions.FunctionN

class DiscussionCursorMapperAlt(private val factory: FunctionN<Any>) :
    Function1<SqlCursor, Any> {
    override fun invoke(cursor: SqlCursor): Any {
        // The argument order must match the factory's parameters: DiscussionFactory2 casts
        // position 2 to Int? and position 20 to Long?, which is what these two nullable reads
        // supply.
        return factory.invoke(
            cursor.getLong(0)!!.toInt(),
            cursor.getLong(1)!!.toInt(),
            cursor.getLong(2)?.toInt(),
            cursor.getLong(3)!!.toInt(),
            cursor.getString(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getString(7)!!,
            cursor.getString(8)!!,
            cursor.getLong(9)!! == 1L,
            cursor.getString(10)!!,
            cursor.getLong(11)!!.toInt(),
            cursor.getString(12)!!,
            cursor.getLong(13)!!.toInt(),
            cursor.getLong(14)!!.toInt(),
            cursor.getLong(15)!!.toInt(),
            cursor.getLong(16)!!.toInt(),
            cursor.getString(17)!!,
            cursor.getLong(18)!! == 1L,
            cursor.getLong(19)!! == 1L,
            cursor.getLong(20),
            cursor.getLong(21)!! == 1L,
            cursor.getLong(22)!! == 1L,
            cursor.getLong(23)!! == 1L,
            cursor.getString(24)!!,
        )
    }
}
