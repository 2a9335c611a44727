package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2
import kotlin.jvm.functions.Function13

/**
 * Reads columns 0 to 12 in factory order. Only columns 2, 3, 7 and 8 may be null; columns 6 and 9
 * are true only when equal to 1.
 */
class ItemCursorMapper(
    private val factory: Function13<Int, String, Int?, String?, String, String, Boolean, Int?, Int?, Boolean, Int, Int, Int, Any?>,
) : Function1<b_2, Any?> {
    override fun invoke(cursor: b_2): Any? = factory.invoke(
        cursor.L(0)!!.toInt(),
        cursor.getString(1)!!,
        cursor.L(2)?.toInt(),
        cursor.getString(3),
        cursor.getString(4)!!,
        cursor.getString(5)!!,
        cursor.L(6)!! == 1L,
        cursor.L(7)?.toInt(),
        cursor.L(8)?.toInt(),
        cursor.L(9)!! == 1L,
        cursor.L(10)!!.toInt(),
        cursor.L(11)!!.toInt(),
        cursor.L(12)!!.toInt(),
    )
}
