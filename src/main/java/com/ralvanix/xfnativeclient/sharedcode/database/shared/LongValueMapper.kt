package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2

/**
 * Column 0 must be non-null; a null first column throws.
 */
internal object LongValueMapper : (b_2) -> Long {
    override fun invoke(cursor: b_2): Long {
        return cursor.L(0)!!
    }
}
