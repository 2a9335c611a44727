package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

/** Binds an integer and an optional integer as statement parameters. */
internal class IntPairBinder2(
    private val value: Int,
    private val optional: Int?,
) : (ParameterBinder) -> Unit {
    /**
     * Slot 1 always gets a number, and slot 2 may receive null.
     */
    fun bind(execute: ParameterBinder) {
        execute.bindLong(1, value.toLong())
        execute.bindLong(2, if (optional == null) null else optional.toLong())
    }

    override fun invoke(execute: ParameterBinder) {
        bind(execute)
    }
}
