package sqlitedriver

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Presents a [SqlDriver] as the SQLDelight driver that TransacterImpl takes. Transactions stay the
 * wrapped driver's own, so queries notified by a transaction are the ones it runs.
 */
internal class SqlDelightDriver(private val driver: SqlDriver) : com.squareup.sqldelight.db.SqlDriver {
    override fun currentTransaction() = driver.currentTransaction

    override fun newTransaction() = driver.newTransaction()

    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?
    ) = driver.execute(identifier, sql, parameters) { binders?.invoke(this) }

    override fun executeQuery(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?
    ): SqlCursor = driver.executeQuery(identifier, sql, parameters) { binders?.invoke(this) }

    override fun close() = driver.close()
}
