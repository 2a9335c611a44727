package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

internal object IdRowMapper : (b_2) -> Int {
    /**
     * Reads column 0. A null value throws NullPointerException.
     */
    override fun invoke(cursor: b_2): Int = cursor.L(0)!!.toInt()
}
