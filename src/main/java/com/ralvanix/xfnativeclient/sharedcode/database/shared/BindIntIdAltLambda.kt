package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

/**
 * Binds a single Int id to a single-parameter statement.
 */
class BindIntIdAltLambda(private val id: Int) : (ParameterBinder) -> Unit {
    override fun invoke(execute: ParameterBinder) = bind(execute)

    fun bind(execute: ParameterBinder) {
        // Int widens to Long without loss, and slot 1 is the only slot used.
        execute.bindLong(1, id.toLong())
    }
}
