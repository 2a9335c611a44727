package sqlitedriver

/**
 * Applies the [callbacks] whose version lies between [oldVersion] and [newVersion] to the driver,
 * running the schema migration up to each of them first.
 */
internal fun SqlDriver.SqlSchema.migrate(
    driver: SqlDriver,
    oldVersion: Int,
    newVersion: Int,
    vararg callbacks: SqlMigration
) {
    var lastVersion = oldVersion

    // Run in order now.

    fun migrationsBetween(): List<SqlMigration> {
        return callbacks.filter {
            // oldVersion is inclusive and newVersion exclusive, so callbacks at or above
            // newVersion never run.
            oldVersion <= it.version && it.version < newVersion
        }
    }

    // Example: old 1, new 4, one callback at 2 gives migrate(1, 3), the block, then migrate(3, 4)
    // below.
    for (migration in migrationsBetween().sortedBy { it.version }) {
        // The three-argument call resolves to the schema's own migrate.
        migrate(driver, lastVersion, migration.version + 1)
        // Run the custom migration statements
        migration.block(driver)
        lastVersion = migration.version + 1
    }

    // If we missed any migrations, use the default implementation to run them.
    if (lastVersion < newVersion) {
        // Covers versions after the last callback, or the whole range when no callback matched.
        migrate(driver, lastVersion, newVersion)
    }
}
