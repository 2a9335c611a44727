/*
 * Turns text direction, code, title and id into a Language via its constructor, and, as a
 * stateless object, can be passed wherever that four-argument function is expected.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.Language

object CodeEntryFactoryAlt : (String, String, String, Int) -> Language {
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
