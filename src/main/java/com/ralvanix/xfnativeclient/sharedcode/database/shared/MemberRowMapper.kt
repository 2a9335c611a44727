package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

internal class MemberRowMapper<R>(
    private val transform: (String, String, String, Int) -> R
) : (b_2) -> R {
    /**
     * All four columns are required, and a null in any one throws.
     */
    override fun invoke(cursor: b_2): R = transform(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.L(3)!!.toInt()
    )
}
