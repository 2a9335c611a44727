/*
 * Builds a Language by passing text direction, code, title and id, in that order, to its
 * constructor; invoke lets the object serve as a function value.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.Language

object CodeEntryFactory : (String, String, String, Int) -> Language {
    override fun invoke(
        textDirection: String,
        code: String,
        title: String,
        id: Int
    ): Language = create(textDirection, code, title, id)

    fun create(
        textDirection: String,
        code: String,
        title: String,
        id: Int
    ): Language = Language(
        textDirection,
        code,
        title,
        id
    )
}
