package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

/**
 * Binds a single Int id to a single-parameter statement.
 */
class BindIntIdLambda(private val id: Int) : (e_2) -> Unit {
    override fun invoke(execute: e_2) = bind(execute)

    fun bind(execute: e_2) {
        // Int widens to Long without loss, and slot 1 is the only slot used.
        execute.d(1, id.toLong())
    }
}
