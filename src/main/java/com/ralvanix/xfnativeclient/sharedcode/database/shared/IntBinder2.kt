/*
 * Binds one Int, widened to Long, into the first SQL parameter at index 1.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

internal class IntBinder2(private val value: Int): (ParameterBinder) -> Unit {
    override fun invoke(execute: ParameterBinder) {
        execute.bindLong(1, value.toLong())
    }
}
