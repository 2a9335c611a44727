/*
 * Narrows SQLDelight's prepared statement to nullable string and long parameter binding.
 */
package sqlitedriver

interface ParameterBinder : com.squareup.sqldelight.db.SqlPreparedStatement {
    override fun bindString(index: Int, string: String?)
    override fun bindLong(index: Int, long: Long?)
}
