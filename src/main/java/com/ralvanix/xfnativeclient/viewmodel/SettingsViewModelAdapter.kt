/*
 * Connects the settings screen to a SettingsPresenter. It builds the presenter from the injected
 * repositories, the base logger and this view model, then loads the current settings on an IO
 * coroutine. Language changes run on IO coroutines in viewModelScope, while adjusted settings are
 * handled at once on the caller's thread.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import alerts.SettingsContract
import alerts.SettingsInViewTransporter
import alerts.SettingsPresenter
import app.cache.ForumCacheRepository
import app.prefs.SettingsRepository
import app.prefs.Translator
import forum.model.Language
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModelAdapter(application: Application) : BaseViewModel(application) {
    private val viewModelKN: SettingsContract

    @Inject
    lateinit var database: ForumCacheRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var languageRepositoryKN: Translator

    override fun injectDependencies() {
        App.appComponent.inject(this)
    }

    init {
        viewModelKN = SettingsPresenter(settingsRepository, languageRepositoryKN,
                database, this, rlogKN)
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.refresh() }
    }

    fun onLanguageSelected(languageEntity: Language) {
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.setLanguage(languageEntity) }
    }

    fun onSettingsAdjusted(settings: SettingsInViewTransporter) {
        // Not dispatched to IO, so applySettings runs synchronously on whatever thread calls this.
        viewModelKN.applySettings(settings)
    }
}
