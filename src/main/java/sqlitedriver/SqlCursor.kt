/*
 * Closeable SQLDelight cursor: next() advances a row, getters read nullable column values.
 */
package sqlitedriver

import java.io.Closeable

interface SqlCursor : Closeable, com.squareup.sqldelight.db.SqlCursor {
    override fun getLong(index: Int): Long?
    override fun getString(index: Int): String?
    override fun next(): Boolean
}
