package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.ParameterBinder

/**
 * Binds four columns in order: an identifier (Int?), a code (String), a title (String) then a description (String).
 */
class BindNullableIdStringsLambda(
    private val id: Int?,
    private val code: String,
    private val title: String,
    private val description: String
) : (ParameterBinder) -> Unit {
    override fun invoke(execute: ParameterBinder) = bind(execute)

    fun bind(execute: ParameterBinder) {
        // When id is null, null is passed instead of a Long. code, title and description can never
        // be null.
        execute.bindLong(1, id?.toLong())
        execute.bindString(2, code)
        execute.bindString(3, title)
        execute.bindString(4, description)
    }
}
