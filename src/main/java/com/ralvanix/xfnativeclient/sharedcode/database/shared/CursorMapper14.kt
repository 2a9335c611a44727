package com.ralvanix.xfnativeclient.sharedcode.database.shared

/** Reads the 14 columns of the current cursor row and passes them to [transform]. */
internal class CursorMapper14(
    private val transform: (String, String, Boolean, String, String, Int, Int, Int, Int?, String, String, Boolean, Int, Int) -> Any,
) : (i9.b_2) -> Any {
    /**
     * Column indexes start at 0. Each !! throws on a null column, so only column 8 may be null. A
     * flag is true only for a stored 1.
     */
    override fun invoke(cursor: i9.b_2): Any = transform(cursor.getString(0)!!, cursor.getString(1)!!, cursor.L(2)!! == 1L, cursor.getString(3)!!, cursor.getString(4)!!, cursor.L(5)!!.toInt(), cursor.L(6)!!.toInt(), cursor.L(7)!!.toInt(), cursor.L(8)?.toInt(), cursor.getString(9)!!, cursor.getString(10)!!, cursor.L(11)!! == 1L, cursor.L(12)!!.toInt(), cursor.L(13)!!.toInt())
}
