/*
 * Reads strings from columns 0 to 2 and an Int from column 3 of a row, and passes them to
 * transform.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal class MemberRowMapper<R>(
    private val transform: (String, String, String, Int) -> R
) : (SqlCursor) -> R {
    override fun invoke(cursor: SqlCursor): R = transform(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getLong(3)!!.toInt()
    )
}
