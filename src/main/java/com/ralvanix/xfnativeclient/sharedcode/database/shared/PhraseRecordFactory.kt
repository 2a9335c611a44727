/*
 * Builds a Phrase exactly as PhraseFactory does, with the same signature, so it also fits
 * PhraseRowMapper.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.Phrase

internal object PhraseRecordFactory : (Int, String, String, Int) -> Phrase {
    override fun invoke(languageId: Int, phraseText: String, title: String, phraseId: Int): Phrase {
        return Phrase(languageId, phraseText, title, phraseId)
    }
}
