/*
 * Runs the app's startup sequence as a presenter and reports every outcome to the view only as
 * commands on the callback. refresh syncs remote data, then either wipes and re-downloads local
 * data (first start or changed version) or just checks for updates, records the version and calls
 * prepareStartup. prepareStartup either asks for ad consent or runs the splash flow. The splash
 * flow sets up crash reporting, analytics and ads, clears the session and optionally verifies the
 * license before showing the main screen. start and refresh pass any exception to handleError.
 */
package alerts

import admob.AdmobGeneralHelper
import app.prefs.AdsRepository
import app.prefs.OptionsRepository
import app.prefs.RemoteApi
import app.prefs.SettingsRepository
import app.prefs.Translator
import app.presenter.BasePresenter
import app.presenter.CommandCallback
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener
import com.ralvanix.xfnativeclient.sharedcode.helpers.AnalyticsTracker
import com.ralvanix.xfnativeclient.sharedcode.helpers.ExceptionListener
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.helpers.StatusProvider
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.OptionsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.HDException
import globals.GlobalVariables

class StartupCoordinator(private val settingsRepository: SettingsRepository,
                         private val workerHelperKN: ThreadActionListener,
                         private val globalVariablesKN: GlobalVariables,
                         rlogKN: Logger,
                         private val optionsRepositoryKN: OptionsRepository,
                         languageRepositoryKN: Translator,
                         private val repositoryKN: RemoteApi,
                         private val adRepositoryKN: AdsRepository,
                         callback: CommandCallback,
                         private val analyticsHelperKN: AnalyticsTracker,
                         private val toolsKN: StatusProvider,
                         private val crashlyticsKN: ExceptionListener,
                         private val admobGeneralHelper: AdmobGeneralHelper,
                         private val fileHelperKN: FileStorage):
        BasePresenter(rlogKN, callback, languageRepositoryKN){


    protected val className: String? = StartupCoordinator::class.simpleName

    /**
     * The flag counts only when the publisher id has visible text; a null, empty or
     * whitespace-only id gives false whatever adsEnabled says.
     */
    private fun isAdsEnabled(options : OptionsDTO) : Boolean {
        return if(options.ads.admobPublisherId.isNullOrEmpty() || options.ads.admobPublisherId.isNullOrBlank()) false else options.ads.adsEnabled
    }

    /**
     * Clearing the first-start flag here means the next refresh wipes data only if the version has
     * changed. When the license check runs and fails, a translated LicenseError exception is shown
     * instead of the main screen.
     */
    private suspend fun runSplashFlow(){
        initCrashlytics()
        initAnalytics()
        initAdmob()
        settingsRepository.setFirstStart(false)
        settingsRepository.clearSession()
        when (shouldCheckLicense()){
            true -> when (checkLicense()){
                        true -> callback.onCommand(ViewCommand.ShowMainScreen())
                        false -> callback.onCommand(ViewCommand.ShowException(HDException(languageRepositoryKN.translate("hdnca.splash_license_not_valid"), "LicenseError", true)))
                    }
            false -> callback.onCommand(ViewCommand.ShowMainScreen())
        }
    }

    /**
     * Steps run in a fixed order, each after a progress message. An exception from any step stops
     * the rest and reaches refresh's handler.
     */
    private suspend fun loadInitialData(){
        rlogKN.logMessage("downloading initial data")
        reportProgress("Downloading initial data - options")
        optionsRepositoryKN.downloadOptions()
        reportProgress("Downloading initial data - languages")
        languageRepositoryKN.downloadLanguages()
        reportProgress("Downloading initial data - threads and nodes")
        repositoryKN.flushLogs()
        reportProgress("Downloading initial data - ads")
        adRepositoryKN.refreshAds()
    }

    private fun initAdmob(){
        reportProgress("Initializing admob")
        // When initialize returns true, the consent command is sent but the flow does not wait for
        // it and carries on.
        if(admobGeneralHelper.initialize()) callback.onCommand(ViewCommand.ShowPrivacyConsent())
    }

    private fun initAnalytics(){
        reportProgress("Initializing analytics")
        analyticsHelperKN.initialize()
    }

    private fun initCrashlytics(){
        reportProgress("Initializing crashlytics")
        // On the prepareStartup path this reads true, because prepareStartup stores true just
        // before.
        val isCrashlyticsEnabled = settingsRepository.isCrashlyticsEnabled()
        crashlyticsKN.onEnabledChanged(isCrashlyticsEnabled)
    }

    private suspend fun checkLicense() : Boolean {
        reportProgress("Checking license")
        val licenseKey = settingsRepository.getOptions().general.licenseKey
        // A missing or empty license key counts as invalid and leads to the license error.
        return if(licenseKey.isNullOrEmpty()) false
        else{
            try{
                val appId = toolsKN.getLabel()
                repositoryKN.verifyLicense(licenseKey, appId)
            }catch (ex : Exception){
                rlogKN.logException(className, ex)
                true //a failed check does not block startup
            }
        }
    }

    private suspend fun prepareStartup(){
        val initialOptions = settingsRepository.getOptions()
        // Both are switched on every time, before the consent decision.
        settingsRepository.setCrashlyticsEnabled(true)
        settingsRepository.setAnalyticsEnabled(true)
        // Consent is requested only while ads are enabled and not yet asked. Otherwise the splash
        // flow runs at once.
        if(isAdsEnabled(initialOptions) && !settingsRepository.isAdmobAsked()){
            callback.onCommand(ViewCommand.ShowAdmobConsent())
        }else{
            runSplashFlow()
        }
    }

    // always when the global flag is set, otherwise on every ninth startup
    private fun shouldCheckLicense() : Boolean{
        // With a stored version of 18, 18 % 9 == 0 so the check runs; with 19 it is skipped.
        return if(globalVariablesKN.isDebug) true else (settingsRepository.getVersion() % 9 == 0)
    }

    private fun reportProgress(status : String){
        // Outside debug mode, progress text is dropped.
        if(globalVariablesKN.isDebug) callback.onCommand(ViewCommand.ShowText(status))
    }

    suspend fun start(){
        try {
            // Marking consent as asked first makes prepareStartup skip the consent request and go
            // straight to runSplashFlow.
            settingsRepository.setAdmobAsked(true)
            prepareStartup()
        }catch (ex: Exception){ handleError(ex) }
    }

    override suspend fun refresh() {
        try{
            resetLoading()
            repositoryKN.syncRemoteData()
            val appVersion = settingsRepository.getAppVersion()
            val currentVersion = globalVariablesKN.getCurrentVersion()
            // Any difference between the stored and current version triggers the full reset below.
            val isNewVersion = appVersion != currentVersion
            if(settingsRepository.isFirstStart() || isNewVersion){
                // Old databases go first, then settings are cleared, then loadInitialData fetches
                // fresh copies.
                fileHelperKN.deleteOldDatabases(globalVariablesKN.getCurrentVersion())
                settingsRepository.clear()
                loadInitialData()
            }else{
                languageRepositoryKN.checkForUpdates()
                optionsRepositoryKN.checkOptionsUpdate()
                workerHelperKN.onRefresh()
                repositoryKN.syncSettings()
            }
            // Written on both branches, so the current version is stored after every successful
            // refresh.
            settingsRepository.setDatabaseVersion(currentVersion)
            reportProgress("Startup nº ${settingsRepository.getVersion()}")
            prepareStartup()
        }catch (ex : Exception){ handleError(ex) }
    }

}
