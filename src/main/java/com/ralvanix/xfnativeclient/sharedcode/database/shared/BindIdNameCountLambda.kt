package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

/**
 * Binds three columns in order: an identifier (Int), a name (String) then a total (Int).
 */
class BindIdNameCountLambda(
    private val id: Int,
    private val name: String,
    private val total: Int
) : (ParameterBinder) -> Unit {
    override fun invoke(execute: ParameterBinder) = bind(execute)

    fun bind(execute: ParameterBinder) {
        // Slots 1, 2 and 3 follow constructor order, so id, then name, then total; the Ints widen
        // to Long without loss.
        execute.bindLong(1, id.toLong())
        execute.bindString(2, name)
        execute.bindLong(3, total.toLong())
    }
}
