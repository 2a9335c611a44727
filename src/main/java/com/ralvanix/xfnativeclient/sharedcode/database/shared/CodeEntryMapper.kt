package com.ralvanix.xfnativeclient.sharedcode.database.shared

import sqlitedriver.b_2
import forum.model.Language

/**
 * Maps a 4-column (textDirection|code|title|id) row to the target model type.
 */
class CodeEntryMapper(
    private val factory: (String, String, String, Int) -> Language
) : (b_2) -> Any {
    override fun invoke(cursor: b_2): Any {
        // Columns are read from index 0. A null in any of these four throws NullPointerException
        // at the !!.
        val textDirection = cursor.getString(0)!!
        val code = cursor.getString(1)!!
        val title = cursor.getString(2)!!
        // toInt keeps only the low 32 bits of the stored Long.
        val id = cursor.L(3)!!.toInt()
        return factory(textDirection, code, title, id)
    }
}
