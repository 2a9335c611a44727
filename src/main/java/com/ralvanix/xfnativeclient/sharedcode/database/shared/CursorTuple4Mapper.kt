package com.ralvanix.xfnativeclient.sharedcode.database.shared

/** Reads the 4 columns of the current cursor row and passes them to [transform]. */
internal class CursorTuple4Mapper(
    private val transform: (Int, String, String, Int) -> Any,
) : (i9.b_2) -> Any {
    /**
     * Indexes start at 0, and a null in any column throws at its !!.
     */
    override fun invoke(cursor: i9.b_2): Any = transform(cursor.L(0)!!.toInt(), cursor.getString(1)!!, cursor.getString(2)!!, cursor.L(3)!!.toInt())
}
