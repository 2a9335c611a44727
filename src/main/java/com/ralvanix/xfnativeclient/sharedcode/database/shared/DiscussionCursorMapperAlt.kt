package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2
import kotlin.jvm.functions.FunctionN

class DiscussionCursorMapperAlt(private val factory: FunctionN<Any>) :
    Function1<b_2, Any> {
    /**
     * Reads the same 25 columns with the same types as DiscussionCursorMapper. Column 20 is passed
     * without conversion and may be null; a null in any column other than 2 or 20 throws.
     */
    override fun invoke(cursor: b_2): Any {
        return factory.invoke(
            cursor.L(0)!!.toInt(),
            cursor.L(1)!!.toInt(),
            cursor.L(2)?.toInt(),
            cursor.L(3)!!.toInt(),
            cursor.getString(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getString(7)!!,
            cursor.getString(8)!!,
            cursor.L(9)!! == 1L,
            cursor.getString(10)!!,
            cursor.L(11)!!.toInt(),
            cursor.getString(12)!!,
            cursor.L(13)!!.toInt(),
            cursor.L(14)!!.toInt(),
            cursor.L(15)!!.toInt(),
            cursor.L(16)!!.toInt(),
            cursor.getString(17)!!,
            cursor.L(18)!! == 1L,
            cursor.L(19)!! == 1L,
            cursor.L(20),
            cursor.L(21)!! == 1L,
            cursor.L(22)!! == 1L,
            cursor.L(23)!! == 1L,
            cursor.getString(24)!!,
        )
    }
}
