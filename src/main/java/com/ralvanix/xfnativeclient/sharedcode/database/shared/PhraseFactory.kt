/*
 * Builds a Phrase from its four values in the given order; the signature fits PhraseRowMapper's
 * function.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.Phrase

internal object PhraseFactory : (Int, String, String, Int) -> Phrase {
    override fun invoke(languageId: Int, phraseText: String, title_: String, phraseId: Int): Phrase {
        return Phrase(languageId, phraseText, title_, phraseId)
    }
}
