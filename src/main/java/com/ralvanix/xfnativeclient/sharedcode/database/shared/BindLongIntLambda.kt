package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

/**
 * Binds two columns in order: an id (Long?) then a count (Int).
 */
class BindLongIntLambda(
    private val id: Long?,
    private val count: Int
) : (ParameterBinder) -> Unit {
    override fun invoke(execute: ParameterBinder) = bind(execute)

    fun bind(execute: ParameterBinder) {
        // id is passed unchanged, so a null id reaches slot 1 as null.
        execute.bindLong(1, id)
        execute.bindLong(2, count.toLong())
    }
}
