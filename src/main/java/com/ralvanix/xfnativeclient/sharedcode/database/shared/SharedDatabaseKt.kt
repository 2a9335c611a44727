/*
 * Extensions on AppDatabase's class return the shared schema object and create SharedDatabaseImpl
 * from a given driver.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import cache.AppDatabase
import kotlin.reflect.KClass
import sqlitedriver.SqlDriver

internal val KClass<AppDatabase>.schema: SqlDriver.SqlSchema
  get() = SharedDatabaseImpl.SchemaCallback

internal fun KClass<AppDatabase>.newInstance(driver: sqlitedriver.SqlDriver): AppDatabase = SharedDatabaseImpl(driver)
