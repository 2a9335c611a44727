/*
 * Binds one Int, widened to Long, to the statement's parameter 1.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

internal class IntParamBinder(private val value: Int) : (ParameterBinder) -> Unit {
    override fun invoke(binder: ParameterBinder) {
        binder.bindLong(1, value.toLong())
    }
}
