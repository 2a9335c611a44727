package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

/** Binds five integers and one optional integer as statement parameters. */
internal class IntBinder6(
    private val first: Int,
    private val second: Int,
    private val third: Int,
    private val fourth: Int,
    private val fifth: Int,
    private val sixth: Int?,
) : (e_2) -> Unit {
    /**
     * Slots 1 to 5 always get a number, and only slot 6 may receive null. The order follows the
     * constructor parameters.
     */
    fun bind(execute: e_2) {
        execute.d(1, first.toLong())
        execute.d(2, second.toLong())
        execute.d(3, third.toLong())
        execute.d(4, fourth.toLong())
        execute.d(5, fifth.toLong())
        execute.d(6, if (sixth == null) null else sixth.toLong())
    }

    override fun invoke(execute: e_2) {
        bind(execute)
    }
}
