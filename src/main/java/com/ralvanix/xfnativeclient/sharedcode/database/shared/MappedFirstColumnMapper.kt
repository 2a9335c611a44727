package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

/**
 * Unlike the other first-column mappers, it hands a null column 0 to transform instead of
 * throwing.
 */
internal class MappedFirstColumnMapper<T : Any>(
    private val transform: (Long?) -> T,
) : (b_2) -> T {
    override fun invoke(cursor: b_2): T {
        return transform(cursor.L(0))
    }
}
