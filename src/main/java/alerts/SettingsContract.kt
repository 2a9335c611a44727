/*
 * Refreshable settings: applies settings passed from the view and switches the language with a
 * suspending call.
 */
package alerts

import app.presenter.Refreshable
import forum.model.Language

interface SettingsContract : Refreshable {
    fun applySettings(settings: SettingsInViewTransporter)

    suspend fun setLanguage(languageEntity: Language)
}
