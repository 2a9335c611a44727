package sqlitebase

import com.squareup.sqldelight.TransacterImpl
import sqlitedriver.SqlDelightDriver
import sqlitedriver.SqlDriver

/** Base of the generated database: SQLDelight's TransacterImpl running on the app's own [SqlDriver]. */
internal abstract class BaseDatabase(driver: SqlDriver) : TransacterImpl(SqlDelightDriver(driver))
