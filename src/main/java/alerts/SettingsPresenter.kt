/*
 * Drives the settings screen through the shared callback. refresh reads the stored language id,
 * the cached language list and the analytics and crash-reporting flags, and sends them as two view
 * commands. applySettings writes the view's two flags straight back to the settings repository.
 * setLanguage stores the chosen id, reloads translations and then re-sends the language chooser
 * state, with any failure passed to the inherited error handler.
 */
package alerts

import app.cache.ForumCacheRepository
import app.presenter.BasePresenter
import app.presenter.CommandCallback
import app.prefs.SettingsRepository
import app.prefs.Translator
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import forum.model.Language

class SettingsPresenter(
    private val settingsRepositoryKN: SettingsRepository,
    languageRepositoryKN: Translator,
    private val databaseKN: ForumCacheRepository,
    callback: CommandCallback,
    rlogKN: Logger
) : BasePresenter(rlogKN, callback, languageRepositoryKN), SettingsContract {
    private fun sendLanguageState() {
        val selectedLanguageId = settingsRepositoryKN.getLanguageId()
        val languages = databaseKN.getLanguages()
        // The chooser receives the full cached list plus the selected id, so the view decides
        // which entry to mark.
        callback.onCommand(ViewCommand.ShowLanguageChooser(selectedLanguageId, languages))
    }

    private fun sendSettingsState() {
        val settings = SettingsInViewTransporter(
            settingsRepositoryKN.isAnalyticsEnabled(),
            settingsRepositoryKN.isCrashlyticsEnabled()
        )
        callback.onCommand(ViewCommand.ShowSettings(settings))
    }

    override fun applySettings(settings: SettingsInViewTransporter) {
        // Both flags are written every time, even when the user changed only one of them.
        settingsRepositoryKN.setAnalyticsEnabled(settings.analyticaEnabled)
        settingsRepositoryKN.setCrashlyticsEnabled(settings.crashlyticsEnabled)
    }

    override suspend fun refresh() {
        sendLanguageState()
        sendSettingsState()
    }

    override suspend fun setLanguage(languageEntity: Language) {
        try {
            hideLoading()
            // This is stored first so that the sendLanguageState call below reads back the new id
            // as the selected language.
            settingsRepositoryKN.setLanguageId(languageEntity.id)
            languageRepositoryKN.loadLanguage()
            sendLanguageState()
        } catch (e: Exception) {
            handleError(e)
        } finally {
            hideLoading()
        }
    }
}
