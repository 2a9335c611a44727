package sqlitedriver

import java.io.Closeable

/**
 * Closeable; close the cursor once reading is done.
 */
internal interface SqlCursor : Closeable {
    /**
     * Getters return nullable values, so callers must handle a null column.
     */
    fun getLong(index: Int): Long?
    fun getString(index: Int): String?
    fun next(): Boolean
}
