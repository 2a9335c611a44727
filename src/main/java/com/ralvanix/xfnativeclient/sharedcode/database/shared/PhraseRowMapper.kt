/*
 * Reads a four-column phrase row (Int, String, String, Int) and hands it to the supplied function,
 * such as PhraseFactory.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal class PhraseRowMapper(private val function: (Int, String, String, Int) -> Any) :
    (SqlCursor) -> Any {
    override fun invoke(cursor: SqlCursor): Any {
        // All four columns use !!, so a NULL in any of them throws.
        return function( cursor.getLong(0)!!.toInt(),cursor.getString(1)!!,cursor.getString(2)!!,cursor.getLong(3)!!.toInt())
    }
}
