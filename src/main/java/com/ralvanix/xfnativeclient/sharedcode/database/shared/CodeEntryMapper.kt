/*
 * Reads columns 0 to 3 of the current cursor row and passes them, in that order, to the injected
 * factory, returning its result.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor
import forum.model.Language

/**
 * Maps a 4-column (textDirection|code|title|id) row to the target model type.
 */
class CodeEntryMapper(
    private val factory: (String, String, String, Int) -> Language
) : (SqlCursor) -> Any {
    override fun invoke(cursor: SqlCursor): Any {
        // Any NULL in these four columns throws NullPointerException through !!.
        val textDirection = cursor.getString(0)!!
        val code = cursor.getString(1)!!
        val title = cursor.getString(2)!!
        val id = cursor.getLong(3)!!.toInt()
        return factory(textDirection, code, title, id)
    }
}
