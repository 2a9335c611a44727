/*
 * Closeable driver contract that runs statements and queries with optional parameter binders,
 * opens transactions, and exposes the schema that creates and migrates databases.
 */
package sqlitedriver

import com.squareup.sqldelight.Transacter.Transaction
import java.io.Closeable

internal interface SqlDriver : Closeable {
    val currentTransaction: Transaction?

    fun newTransaction(): Transaction
    fun execute(identifier: Int?, sql: String, parameters: Int, binders: (ParameterBinder.() -> Unit)? = null)
    /**
     * Unlike execute, returns a Closeable cursor over the query's rows.
     */
    fun executeQuery(identifier: Int?, sql: String, parameters: Int, binders: (ParameterBinder.() -> Unit)? = null): SqlCursor

    interface SqlSchema {
        val version: Int
        fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int)
        fun create(driver: SqlDriver)
    }
}
