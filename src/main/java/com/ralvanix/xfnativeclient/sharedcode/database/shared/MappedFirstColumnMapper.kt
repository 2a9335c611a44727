/*
 * Hands column 0's nullable Long to the supplied transform, which must handle null itself.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor

internal class MappedFirstColumnMapper<T : Any>(
    private val transform: (Long?) -> T,
) : (SqlCursor) -> T {
    override fun invoke(cursor: SqlCursor): T {
        return transform(cursor.getLong(0))
    }
}
