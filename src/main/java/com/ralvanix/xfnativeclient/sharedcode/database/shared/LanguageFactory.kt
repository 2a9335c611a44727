/*
 * Builds a Language from stored column values, passing text_direction, language_code and
 * languageId on as textDirection, code and id without checks.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.Language

object LanguageFactory {
    fun create(
        text_direction: String,
        language_code: String,
        title: String,
        languageId: Int,
    ): Language {
        return Language(
            textDirection = text_direction,
            code = language_code,
            title = title,
            id = languageId
        )
    }
}
