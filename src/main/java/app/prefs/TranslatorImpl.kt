/*
 * Serves UI phrases from the cached languages table. loadLanguage resolves the active language id
 * from settings, falling back to the en-US code, and empties the in-memory phrase cache. translate
 * then refills that cache lazily, one key at a time. downloadLanguages replaces all cached
 * languages and phrases from the API, selects the default language from the options and reloads.
 * checkForUpdates runs downloadLanguages only when the server's phrase stamp differs from the
 * stored one.
 */
package app.prefs

import app.cache.ForumCacheRepository
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService

class TranslatorImpl(
    private val settingsRepositoryKN: SettingsRepository,
    private val databaseKN: ForumCacheRepository,
    private val rlogKN: Logger,
    private val restClientKN: ApiService
) : Translator {

    override var textDirection = "ltr"
        private set
    /**
     * Per-key cache for the current language. Only loadLanguage empties it, so it must run after
     * every language change.
     */
    private val translations = mutableMapOf<String, String>()
    private var languageId = this.settingsRepositoryKN.getLanguageId()

    /**
     * Throws if the master language or both the chosen and the en-US language are absent.
     * Otherwise languageId ends as the id actually found, which can differ from the stored
     * setting.
     */
    override fun loadLanguage() {
        this.languageId = this.settingsRepositoryKN.getLanguageId()
        this.translations.clear()

        // The master language must exist; its text direction is the base one
        val systemTranslation = this.databaseKN.getLanguageByCode("master-Master") ?: throw Exception("Master language not found")
        textDirection = systemTranslation.textDirection

        var languageToUse = this.databaseKN.getLanguageById(languageId)

        if (languageToUse == null) {
            languageToUse = this.databaseKN.getLanguageByCode(DEFAULT_LANGUAGE)
        }

        if (languageToUse == null) {
            throw RuntimeException("Selected language $languageId and default language $DEFAULT_LANGUAGE" + "not found")
        }
        this.languageId = languageToUse.id
        this.textDirection = languageToUse.textDirection

    }

    /**
     * The order matters: languages are saved before the language id is chosen, because that check
     * and loadLanguage both read the freshly saved table. A failing API call throws before
     * anything is cleared.
     */
    override suspend fun downloadLanguages() {
        this.rlogKN.logMessage("downloading languages")
        val languages = this.restClientKN.getLanguages()
        this.databaseKN.clearLanguagesAndPhrases()
        this.databaseKN.saveLanguages(languages.languages)
        this.settingsRepositoryKN.setPhraseLastUpdate(languages.lastUpdate)
        val options = this.settingsRepositoryKN.getOptions()
        // -1 is the same id translate and findPhrases use for fallback phrases.
        if (this.databaseKN.getLanguageById(options.appearance.defaultLanguageId) != null) {
            this.settingsRepositoryKN.setLanguageId(options.appearance.defaultLanguageId)
        } else {
            this.settingsRepositoryKN.setLanguageId(-1)
        }
        this.loadLanguage()
        this.rlogKN.logMessage("Downloaded ${languages.languages.size} languages")
    }

    override suspend fun checkForUpdates() {
        val currentTranslationUpdate = this.restClientKN.getLastUpdate()
        if (this.settingsRepositoryKN.getPhraseLastUpdate() != currentTranslationUpdate.lastUpdate) {
            this.downloadLanguages()
            return
        }
    }

    override fun setLanguage(hdncaLanguageId: Int) {
        // Comparing with the in-memory id avoids a reload when nothing changes. An unknown id is
        // ignored, and the current language stays active.
        if (hdncaLanguageId == languageId) return // already set

        val language = this.databaseKN.getLanguageById(hdncaLanguageId) ?: return

        this.settingsRepositoryKN.setLanguageId(language.id)
        this.loadLanguage()
    }

    /**
     * The fallback set is used only when the chosen language has no phrase at all under the
     * prefix. Results are not merged key by key.
     */
    override fun findPhrases(prefix: String): List<String> {
        val entries = this.databaseKN.getPhraseTextsByPrefix(prefix, languageId)
        return if (entries.isEmpty()) {
            this.databaseKN.getPhraseTextsByPrefix(prefix, -1)
        } else entries
    }

    /**
     * Example: with languageId 3 and nothing cached for "x", getPhraseText("x", 3) returns null.
     * The lookup then tries id -1, and if that also fails, the "Missing translation" text is
     * stored for "x".
     */
    override fun translate(key: String): String {
        val translation = translations[key]
        if (translation != null) {
            return translation
        }

        val newTranslation = this.databaseKN.getPhraseText(key, this.languageId)
            ?: this.lookupFallback(key)
            ?: MISSING_TRANSLATION
        // Misses are cached too, so a key stays missing until loadLanguage empties the map.
        translations[key] = newTranslation
        return newTranslation
    }

    private fun lookupFallback(key: String): String? {
        return this.databaseKN.getPhraseText(key, -1)
    }

    companion object {
        private const val MISSING_TRANSLATION = "Missing translation"
        private const val DEFAULT_LANGUAGE = "en-US"
    }
}
