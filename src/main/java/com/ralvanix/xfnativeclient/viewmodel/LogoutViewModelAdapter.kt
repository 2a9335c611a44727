/*
 * Gives the screen a logout action backed by a Reloadable presenter built from injected fields. It
 * refreshes the presenter once when created and reloads it on each doLogOut call, both on the IO
 * dispatcher.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import alerts.Reloadable
import alerts.ResetPresenter
import app.cache.ForumCacheRepository
import app.prefs.RemoteApi
import app.prefs.SettingsRepository
import app.prefs.Translator
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogoutViewModelAdapter(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var application: App

    @Inject
    lateinit var settingsRepositoryKN: SettingsRepository

    @Inject
    lateinit var databaseKN: ForumCacheRepository

    @Inject
    lateinit var repository: RemoteApi

    @Inject
    lateinit var languageRepositoryKN: Translator

    /**
     * Built during construction from the injected fields, which must already be set or the
     * lateinit reads throw.
     */
    private val viewModelKN: Reloadable = ResetPresenter(repository, settingsRepositoryKN, databaseKN, this, rlogKN, languageRepositoryKN)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.refresh()
        }
    }

    /**
     * Each call launches a separate reload, and viewModelScope cancels it if the ViewModel is
     * cleared first.
     */
    fun doLogOut() {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.reload()
        }
    }

    override fun injectDependencies() {
        App.appComponent.inject(this)
    }

}
