package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

/**
 * Binds two columns in order: a name (String) then a count (Int).
 */
class BindNameIntLambda(
    private val name: String,
    private val count: Int
) : (ParameterBinder) -> Unit {
    override fun invoke(execute: ParameterBinder) = bind(execute)

    fun bind(execute: ParameterBinder) {
        // name takes slot 1 here, and count is widened from Int to Long.
        execute.bindString(1, name)
        execute.bindLong(2, count.toLong())
    }
}
