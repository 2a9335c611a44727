/*
 * Binds two Ints, widened to Long, to SQL parameters 1 and 2 in that order: firstId, then
 * secondId.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

internal class PairIntBinder(private val firstId: Int, private val secondId: Int): (ParameterBinder) -> Unit {
    override fun invoke(execute: ParameterBinder) {
        execute.bindLong(1, firstId.toLong())
        execute.bindLong(2, secondId.toLong())
    }
}
