/*
 * Passes only column 0 of a row, read as a possibly null Long, to transform.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal class SingleColumnMapper<T : Any>(
    private val transform: (Long?) -> T
) {
    operator fun invoke(cursor: SqlCursor): T = transform(
        cursor.getLong(0)
    )
}
