/*
 * Fills the six placeholders of a statement from stored integers. invoke and bind do the same
 * work, so the object can be passed wherever a binder function is expected.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

/** Binds five integers and one optional integer as statement parameters. */
internal class IntBinder6(
    private val first: Int,
    private val second: Int,
    private val third: Int,
    private val fourth: Int,
    private val fifth: Int,
    private val sixth: Int?,
) : (ParameterBinder) -> Unit {
    fun bind(execute: ParameterBinder) {
        execute.bindLong(1, first.toLong())
        execute.bindLong(2, second.toLong())
        execute.bindLong(3, third.toLong())
        execute.bindLong(4, fourth.toLong())
        execute.bindLong(5, fifth.toLong())
        // A null sixth value goes to bindLong as null instead of a number, and only this slot
        // allows that.
        execute.bindLong(6, if (sixth == null) null else sixth.toLong())
    }

    override fun invoke(execute: ParameterBinder) {
        bind(execute)
    }
}
