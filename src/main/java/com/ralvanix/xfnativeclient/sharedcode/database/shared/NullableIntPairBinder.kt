package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

/** Binds two optional integers and one required integer as statement parameters. */
internal class NullableIntPairBinder(
    private val first: Int?,
    private val second: Int?,
    private val third: Int,
) : (e_2) -> Unit {
    /**
     * Only the first two slots may receive null. The third always gets a number, and widening Int
     * to Long never changes its value.
     */
    fun bind(execute: e_2) {
        execute.d(1, if (first == null) null else first.toLong())
        execute.d(2, if (second == null) null else second.toLong())
        execute.d(3, third.toLong())
    }

    override fun invoke(execute: e_2) {
        bind(execute)
    }
}
