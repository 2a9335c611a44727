/*
 * Converts the current cursor row into a Language by reading columns 0 to 3 by position and
 * handing them to the injected factory.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.SqlCursor
import forum.model.Language

/**
 * Maps a 4-column (textDirection|code|title|id) row to the target model type.
 */
class CodeEntryMapperAlt(
    private val factory: (String, String, String, Int) -> Language
) : (SqlCursor) -> Any {
    override fun invoke(cursor: SqlCursor): Any {
        val textDirection = cursor.getString(0)!!
        val code = cursor.getString(1)!!
        val title = cursor.getString(2)!!
        // toInt keeps only the low 32 bits, so a stored 4294967297 becomes 1.
        val id = cursor.getLong(3)!!.toInt()
        return factory(textDirection, code, title, id)
    }
}
