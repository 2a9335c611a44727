package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

/**
 * Binds three columns in order: an identifier (Int), a name (String) then a total (Int).
 */
class BindIdNameCountLambda(
    private val id: Int,
    private val name: String,
    private val total: Int
) : (e_2) -> Unit {
    override fun invoke(execute: e_2) = bind(execute)

    fun bind(execute: e_2) {
        // Slots 1, 2 and 3 follow constructor order, so id, then name, then total; the Ints widen
        // to Long without loss.
        execute.d(1, id.toLong())
        execute.c(2, name)
        execute.d(3, total.toLong())
    }
}
