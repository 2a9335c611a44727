package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

internal class IdBinder2(
    private val id: Int
) : (e_2) -> Unit {
    /**
     * The id is the statement's first and only parameter, index 1.
     */
    override fun invoke(binder: e_2) {
        binder.d(1, id.toLong())
    }
}
