package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

/**
 * Binds one id as parameter 1, widened to Long.
 */
internal class IdBinder(
    private val id: Int,
) : (e_2) -> Unit {
    override fun invoke(binder: e_2) {
        binder.d(1, id.toLong())
    }
}
