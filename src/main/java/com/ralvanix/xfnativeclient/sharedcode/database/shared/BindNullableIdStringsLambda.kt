package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.e_2

/**
 * Binds four columns in order: an identifier (Int?), a code (String), a title (String) then a description (String).
 */
class BindNullableIdStringsLambda(
    private val id: Int?,
    private val code: String,
    private val title: String,
    private val description: String
) : (e_2) -> Unit {
    override fun invoke(execute: e_2) = bind(execute)

    fun bind(execute: e_2) {
        // When id is null, null is passed instead of a Long. code, title and description can never
        // be null.
        execute.d(1, id?.toLong())
        execute.c(2, code)
        execute.c(3, title)
        execute.c(4, description)
    }
}
