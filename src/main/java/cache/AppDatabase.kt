/*
 * Declares the cache database as a SQLDelight Transacter with one queries object. The companion
 * gives the schema and builds an instance over a driver, both through extension functions on the
 * interface's class.
 */
package cache

import com.ralvanix.xfnativeclient.sharedcode.database.shared.AppDatabaseQueries
import com.ralvanix.xfnativeclient.sharedcode.database.shared.newInstance
import com.ralvanix.xfnativeclient.sharedcode.database.shared.schema
import com.squareup.sqldelight.Transacter
import sqlitedriver.SqlDriver

/** The local cache database: its schema, and the queries over it. */
internal interface AppDatabase : Transacter {
    val appDatabaseQueries: AppDatabaseQueries

    companion object {
        val Schema: SqlDriver.SqlSchema
            get() = AppDatabase::class.schema

        /**
         * This operator lets callers write AppDatabase(driver) as if it were a constructor.
         */
        operator fun invoke(driver: SqlDriver): AppDatabase = AppDatabase::class.newInstance(driver)
    }
}
