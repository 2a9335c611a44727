/*
 * Exposes the cached user alerts to the UI and passes refresh, pull-to-refresh sync and alert
 * selection on to an AlertsPresenter. The presenter is built from the injected repositories,
 * rlogKN and this view model. Every presenter call runs on the IO dispatcher inside
 * viewModelScope, so it is cancelled when the view model is cleared. The first refresh starts
 * during construction.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import alerts.AlertListener
import alerts.AlertsPresenter
import androidx.lifecycle.viewModelScope
import app.cache.DataFlow
import app.cache.ForumCacheRepository
import app.prefs.RemoteApi
import app.prefs.SettingsRepository
import app.prefs.Translator
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.UserAlert
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlertsViewModelAdapter(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var databaseKN: ForumCacheRepository

    @Inject
    lateinit var restClientKN: ApiService

    @Inject
    lateinit var repositoryKN: RemoteApi

    @Inject
    lateinit var languageRepositoryKN: Translator

    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * This is read during construction, so databaseKN must already be injected when property
     * initializers run, or the lateinit read throws.
     */
    val itemsFlow: DataFlow<List<UserAlert>> = databaseKN.observeUserAlerts()

    /**
     * This is also built during construction, so all five injected fields must already be set.
     */
    private val viewModelKN: AlertListener = AlertsPresenter(
        databaseKN,
        settingsRepository,
        repositoryKN,
        restClientKN,
        rlogKN,
        this,
        languageRepositoryKN
    )

    init {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.refresh()
        }
    }

    override fun injectDependencies() {
        App.appComponent.inject(this)
    }

    fun onRefreshPulled() {
        // The pull is handled by sync() rather than the refresh() used at startup.
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.sync()
        }
    }

    fun onUserAlertSelected(alert: UserAlert) {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.onAlert(alert)
        }
    }
}
