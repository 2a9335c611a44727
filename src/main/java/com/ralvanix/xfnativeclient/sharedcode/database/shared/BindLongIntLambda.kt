package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

/**
 * Binds two columns in order: an id (Long?) then a count (Int).
 */
class BindLongIntLambda(
    private val id: Long?,
    private val count: Int
) : (e_2) -> Unit {
    override fun invoke(execute: e_2) = bind(execute)

    fun bind(execute: e_2) {
        // id is passed unchanged, so a null id reaches slot 1 as null.
        execute.d(1, id)
        execute.d(2, count.toLong())
    }
}
