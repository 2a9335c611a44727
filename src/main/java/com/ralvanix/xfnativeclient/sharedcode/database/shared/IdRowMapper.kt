/*
 * Reads column 0 of a row as an Int; a null there throws.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal object IdRowMapper : (SqlCursor) -> Int {
    override fun invoke(cursor: SqlCursor): Int = cursor.getLong(0)!!.toInt()
}
