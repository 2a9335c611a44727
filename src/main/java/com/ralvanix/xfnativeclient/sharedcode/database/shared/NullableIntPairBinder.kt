/*
 * Binds three statement parameters, numbered from 1, where the first two may be absent, and invoke
 * just calls bind.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

/** Binds two optional integers and one required integer as statement parameters. */
internal class NullableIntPairBinder(
    private val first: Int?,
    private val second: Int?,
    private val third: Int,
) : (ParameterBinder) -> Unit {
    fun bind(execute: ParameterBinder) {
        // A null first or second value is passed to bindLong as null rather than converted.
        execute.bindLong(1, if (first == null) null else first.toLong())
        execute.bindLong(2, if (second == null) null else second.toLong())
        execute.bindLong(3, third.toLong())
    }

    override fun invoke(execute: ParameterBinder) {
        bind(execute)
    }
}
