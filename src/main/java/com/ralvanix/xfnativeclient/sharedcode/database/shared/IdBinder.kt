/*
 * Binds the Int id, widened to Long, as the statement's first parameter.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

internal class IdBinder(
    private val id: Int,
) : (ParameterBinder) -> Unit {
    override fun invoke(binder: ParameterBinder) {
        binder.bindLong(1, id.toLong())
    }
}
