package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

internal class PhraseRowMapper(private val function: (Int, String, String, Int) -> Any) :
    (b_2) -> Any {
    override fun invoke(cursor: b_2): Any {
        // All four columns are required; a null in any of them throws via !!.
        return function( cursor.L(0)!!.toInt(),cursor.getString(1)!!,cursor.getString(2)!!,cursor.L(3)!!.toInt())
    }
}
