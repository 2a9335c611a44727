/*
 * Robolectric tests of TranslatorImpl reading languages that were saved into a
 * ForumCacheRepository over DatabaseHelper. translator stores the selected language id, builds a
 * TranslatorImpl and calls loadLanguage, so each test saves its languages first. The api proxy
 * throws on every call. The tests cover phrase lists taken from the selected language or wholly
 * from master, falling back to language 1 for an unknown id, and failing when master is absent.
 */
package app.prefs

import app.cache.DatabaseHelper
import app.cache.ForumCacheRepository
import com.ralvanix.xfnativeclient.sharedcode.helpers.DebugLogger
import com.ralvanix.xfnativeclient.sharedcode.helpers.DtoJsonCodec
import com.ralvanix.xfnativeclient.sharedcode.helpers.ExceptionListener
import com.ralvanix.xfnativeclient.sharedcode.model.language.LanguageDTO
import com.ralvanix.xfnativeclient.sharedcode.model.language.PhraseDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import globals.ApiConfigBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.SharedPrefsProvider
import java.lang.reflect.Proxy

/** The translator reading phrases from the cache database, as the app joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TranslatorImplTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * let runs init for its side effect and then builds the preferences, so the provider has a
     * context before the cache and the translators use settings.
     */
    private val settings = SharedPrefsProvider.init(app).let { AppPreferencesImpl(DtoJsonCodec()) }
    private val logger = DebugLogger(false, object : ExceptionListener {
        override fun onError(e: Exception) {}
        override fun onEnabledChanged(enabled: Boolean) {}
    })
    private val cache = ForumCacheRepository(DatabaseHelper(app),
        ApiConfigBuilder().apply { configure("https://h", "https://h/api/", false, false, "c", "p", "a", "v") },
        settings, logger)
    // Loading phrases never reaches the server.
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as ApiService

    /**
     * Turns key-to-text pairs into PhraseDTO(text, key) and uses the code as the title too. For
     * example, "settings" to "Preferences" becomes PhraseDTO("Preferences", "settings").
     */
    private fun language(id: Int, code: String, vararg phrases: Pair<String, String>) =
        LanguageDTO(code, id, phrases.map { PhraseDTO(it.second, it.first) }, code, "LTR")

    private fun translator(selectedLanguageId: Int): Translator {
        settings.setLanguageId(selectedLanguageId)
        return TranslatorImpl(settings, cache, logger, api).apply { loadLanguage() }
    }

    /**
     * Master carries id -1, the id the translator looks up as its base language.
     */
    private val master = language(-1, "master-Master", "settings" to "Settings", "about" to "About")

    @Test
    fun phraseListsComeFromTheSelectedLanguageOrWhollyFromMaster() {
        val reasons = language(-1, "master-Master", "hdnca.report_post_reason_spam" to "Spam", "hdnca.report_post_reason_rude" to "Rude")
        cache.saveLanguages(listOf(reasons, language(2, "es-ES", "hdnca.report_post_reason_spam" to "Publicidad"), language(3, "de-DE")))
        // Language 2 has one report reason, so only its text comes back, and master's Rude is not
        // mixed in.
        assertEquals(listOf("Publicidad"), translator(2).getStringList("hdnca.report_post_reason"))
        // Language 3 has no phrases with that prefix, so both master texts come back; toSet
        // ignores their order.
        assertEquals(setOf("Spam", "Rude"), translator(3).getStringList("hdnca.report_post_reason").toSet())
    }

    @Test
    fun unknownSelectedLanguageFallsBackToEnglish() {
        cache.saveLanguages(listOf(master, language(1, "en-US", "settings" to "Preferences")))
        // No saved language has id 99, so the translator uses language 1, en-US, whose Preferences
        // wins over master's Settings.
        val translator = translator(99)
        assertEquals("Preferences", translator.translate("settings"))
        // A key found in neither language gives a fixed text instead of throwing.
        assertEquals("Missing translation", translator.translate("nothing"))
    }

    @Test
    fun missingMasterLanguageFails() {
        cache.saveLanguages(listOf(language(1, "en-US", "settings" to "Preferences")))
        // With no language -1 saved, loadLanguage throws inside translator(1).
        val error = assertThrows(Exception::class.java) { translator(1) }
        assertEquals("Master language not found", error.message)
    }
}
