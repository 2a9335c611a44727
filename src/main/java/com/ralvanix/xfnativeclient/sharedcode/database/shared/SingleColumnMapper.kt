package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

internal class SingleColumnMapper<T : Any>(
    private val transform: (Long?) -> T
) {
    /**
     * Only index 0 is used; a null value reaches transform unchanged.
     */
    operator fun invoke(cursor: b_2): T = transform(
        cursor.L(0)
    )
}
