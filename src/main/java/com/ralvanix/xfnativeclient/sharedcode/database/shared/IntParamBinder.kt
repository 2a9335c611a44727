package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

internal class IntParamBinder(private val value: Int) : (e_2) -> Unit {
    override fun invoke(binder: e_2) {
        // The single value binds at position 1, widened to Long with no loss.
        binder.d(1, value.toLong())
    }
}
