/*
 * Returns a SqlDriver over a SQLiteOpenHelper for one named file, with table creation and version
 * upgrades handed to AppDatabase.Schema.
 */
package app.cache

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import cache.AppDatabase
import sqlitedriver.AndroidSqlDriver
import sqlitedriver.SqlDriver
import sqlitedriver.SqlMigration
import sqlitedriver.migrate

/** Opens the local cache database file, creating its schema on first use and migrating it on upgrade. */
class DatabaseHelper(private val context: Context) {
    internal fun createDriver(name: String): SqlDriver {
        val schema = AppDatabase.Schema
        // The helper's version is the schema's. SQLiteOpenHelper runs onCreate for a new file and
        // onUpgrade when the stored version is lower, so a file at 2 under schema 3 gets
        // onUpgrade(2, 3).
        return AndroidSqlDriver(object : SQLiteOpenHelper(context, name, null, schema.version) {
            override fun onCreate(db: SQLiteDatabase) = schema.create(AndroidSqlDriver(database = db))

            // No extra migration callbacks are passed, so only the schema's own steps run.
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
                schema.migrate(AndroidSqlDriver(database = db), oldVersion, newVersion, *emptyArray<SqlMigration>())
        })
    }
}
