package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

/**
 * Binds two columns in order: a name (String) then a count (Int).
 */
class BindNameIntLambda(
    private val name: String,
    private val count: Int
) : (e_2) -> Unit {
    override fun invoke(execute: e_2) = bind(execute)

    fun bind(execute: e_2) {
        // name takes slot 1 here, and count is widened from Int to Long.
        execute.c(1, name)
        execute.d(2, count.toLong())
    }
}
