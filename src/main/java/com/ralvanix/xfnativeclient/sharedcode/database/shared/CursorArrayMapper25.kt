package com.ralvanix.xfnativeclient.sharedcode.database.shared

/** Reads the 25 columns of the current cursor row and passes them to [transform]. */
internal class CursorArrayMapper25(
    private val transform: (Int, Int, Int?, Int, String, String, String, String, String, Boolean, String, Int, String, Int, Int, Int, Int, String, Boolean, Boolean, Long?, Boolean, Boolean, Boolean, String) -> Any,
) : (i9.b_2) -> Any {
    /**
     * Only columns 2 and 20 may be null. Column 20 stays a Long, while the other numeric columns
     * go through toInt, which keeps only the low 32 bits.
     */
    override fun invoke(cursor: i9.b_2): Any = transform(cursor.L(0)!!.toInt(), cursor.L(1)!!.toInt(), cursor.L(2)?.toInt(), cursor.L(3)!!.toInt(), cursor.getString(4)!!, cursor.getString(5)!!, cursor.getString(6)!!, cursor.getString(7)!!, cursor.getString(8)!!, cursor.L(9)!! == 1L, cursor.getString(10)!!, cursor.L(11)!!.toInt(), cursor.getString(12)!!, cursor.L(13)!!.toInt(), cursor.L(14)!!.toInt(), cursor.L(15)!!.toInt(), cursor.L(16)!!.toInt(), cursor.getString(17)!!, cursor.L(18)!! == 1L, cursor.L(19)!! == 1L, cursor.L(20), cursor.L(21)!! == 1L, cursor.L(22)!! == 1L, cursor.L(23)!! == 1L, cursor.getString(24)!!)
}
