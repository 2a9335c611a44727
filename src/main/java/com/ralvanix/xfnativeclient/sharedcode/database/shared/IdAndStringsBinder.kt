package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

internal class IdAndStringsBinder(
    private val id: Int,
    private val phraseText: String,
    private val title: String
) : (e_2) -> Unit {
    /**
     * Positions 1 to 3 follow constructor order: id, then phraseText, then title.
     */
    override fun invoke(binder: e_2) {
        binder.d(1, id.toLong())
        binder.c(2, phraseText)
        binder.c(3, title)
    }
}
