/*
 * Binds an id and two strings to a statement's first three parameters.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

internal class IdAndStringsBinder(
    private val id: Int,
    private val phraseText: String,
    private val title: String
) : (ParameterBinder) -> Unit {
    override fun invoke(binder: ParameterBinder) {
        // Parameter indices start at 1 and follow the constructor's order: id, phraseText, title.
        binder.bindLong(1, id.toLong())
        binder.bindString(2, phraseText)
        binder.bindString(3, title)
    }
}
