/*
 * Reads column 0 as a Long; a null value throws NullPointerException.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal object LongValueMapper : (SqlCursor) -> Long {
    override fun invoke(cursor: SqlCursor): Long {
        return cursor.getLong(0)!!
    }
}
