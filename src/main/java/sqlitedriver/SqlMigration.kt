/*
 * Pairs a schema version with a block run after migrating past it.
 */
package sqlitedriver

internal class SqlMigration(
    val version: Int,
    val block: (SqlDriver) -> Unit
)
