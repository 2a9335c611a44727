/*
 * Runs app startup for the splash screen through a StartupCoordinator built from every injected
 * dependency plus the base logger and this view model. Construction starts the coordinator's
 * refresh on an IO coroutine. The start step runs only when onAdmobConsentAsked is called, also on
 * IO. Both coroutines live in viewModelScope, so they are cancelled when the view model is
 * cleared.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener
import com.ralvanix.xfnativeclient.sharedcode.helpers.AnalyticsTracker
import com.ralvanix.xfnativeclient.sharedcode.helpers.ExceptionListener
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.StatusProvider
import globals.GlobalVariables
import alerts.StartupCoordinator
import app.prefs.AdsRepository
import app.prefs.OptionsRepository
import app.prefs.RemoteApi
import app.prefs.SettingsRepository
import app.prefs.Translator
import admob.AdmobGeneralHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashViewModelAdapter(application: Application) : BaseViewModel(application) {
    private val splashViewModel: StartupCoordinator

    @Inject
    lateinit var workerHelperKN: ThreadActionListener

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var globalVariablesKN: GlobalVariables

    @Inject
    lateinit var optionsRepositoryKN: OptionsRepository

    @Inject
    lateinit var languageRepositoryKN: Translator

    @Inject
    lateinit var repositoryKN: RemoteApi

    @Inject
    lateinit var adRepositoryKN: AdsRepository

    @Inject
    lateinit var analyticsHelper: AnalyticsTracker

    @Inject
    lateinit var toolsKN: StatusProvider

    @Inject
    lateinit var crashlyticsKN: ExceptionListener

    @Inject
    lateinit var admobGeneralHelper: AdmobGeneralHelper

    @Inject
    lateinit var fileHelperKN: FileStorage

    /**
     * The init block passes all these lateinit fields to the coordinator, so injection must have
     * filled them before it runs; reading one that is unset throws.
     */
    override fun injectDependencies() {
        App.appComponent.inject(this)
    }

    init {
        // The arguments are positional, so their order must match the coordinator's constructor;
        // this view model is passed as one of them.
        splashViewModel = StartupCoordinator(settingsRepository, workerHelperKN,
                globalVariablesKN, rlogKN, optionsRepositoryKN, languageRepositoryKN,
                repositoryKN, adRepositoryKN, this, analyticsHelper, toolsKN, crashlyticsKN,
                admobGeneralHelper, fileHelperKN)
        viewModelScope.launch(Dispatchers.IO) { splashViewModel.refresh() }
    }

    fun onAdmobConsentAsked() {
        // Refresh was launched separately during construction, and nothing here waits for it, so
        // start may begin while refresh is still running on another IO thread.
        viewModelScope.launch(Dispatchers.IO) { splashViewModel.start() }
    }

}
