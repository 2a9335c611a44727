package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

/** Binds an integer and an optional integer as statement parameters. */
internal class IntPairBinder2(
    private val value: Int,
    private val optional: Int?,
) : (e_2) -> Unit {
    /**
     * Slot 1 always gets a number, and slot 2 may receive null.
     */
    fun bind(execute: e_2) {
        execute.d(1, value.toLong())
        execute.d(2, if (optional == null) null else optional.toLong())
    }

    override fun invoke(execute: e_2) {
        bind(execute)
    }
}
