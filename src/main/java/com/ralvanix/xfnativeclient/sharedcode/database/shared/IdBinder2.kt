/*
 * Binds one Int id to statement parameter 1 as a Long, for a statement with a single placeholder.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

internal class IdBinder2(
    private val id: Int
) : (ParameterBinder) -> Unit {
    override fun invoke(binder: ParameterBinder) {
        binder.bindLong(1, id.toLong())
    }
}
