/*
 * Wires the app's shared helpers, repositories, networking and rendering objects into a Dagger
 * graph, binding each interface to one concrete implementation. Every provider is scoped with
 * @Singleton, so within a component of that scope each object is built once and then handed to
 * every dependent. Dagger works out the build order from the parameter types: App feeds
 * FileStorage, FileStorage feeds GlobalVariables, and GlobalVariables plus the crash listener feed
 * Logger. JsonConverter feeds SettingsRepository, and together these feed the database cache, the
 * HTTP client and ApiService that most repositories take. Only types are matched, never parameter
 * names, and a new dependency that closes a loop in this graph is rejected by Dagger when it
 * generates the component.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger

import globals.ApiConfigBuilder
import globals.GlobalVariables
import app.config.ApiConfig
import app.cache.DatabaseHelper
import app.cache.ForumCacheRepository
import app.prefs.AdsRepository
import app.prefs.AdsRepositoryImpl
import app.prefs.OptionsRepository
import app.prefs.OptionsRepositoryImpl
import app.prefs.PushNotificationRepository
import app.prefs.RemoteApi
import app.prefs.SettingsRepository
import app.prefs.AppPreferencesImpl
import app.prefs.Translator
import app.prefs.TranslatorImpl
import app.webview.ConversationHtmlRenderer
import app.webview.HtmlRenderer
import admob.AdmobGeneralHelper
import admob.DefaultAdmobGeneralHelper
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.helpers.ActivityNavigator
import com.ralvanix.xfnativeclient.helpers.ActivityOperation
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper
import com.ralvanix.xfnativeclient.helpers.ChooseMediaHelper
import com.ralvanix.xfnativeclient.helpers.ConsentFormHelper
import com.ralvanix.xfnativeclient.helpers.DefaultKeyboardHelper
import com.ralvanix.xfnativeclient.helpers.DialogHelper
import com.ralvanix.xfnativeclient.helpers.DisplayHelper
import com.ralvanix.xfnativeclient.helpers.EditTextConfigurator
import com.ralvanix.xfnativeclient.helpers.ImageInfoHelper
import com.ralvanix.xfnativeclient.helpers.MediaCompressorImpl
import com.ralvanix.xfnativeclient.helpers.MediaPickerHandler
import com.ralvanix.xfnativeclient.helpers.MediaProcessor
import com.ralvanix.xfnativeclient.helpers.NotificationHelper
import com.ralvanix.xfnativeclient.helpers.PostViewHelper
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener
import com.ralvanix.xfnativeclient.helpers.ThreadPostRenderer
import com.ralvanix.xfnativeclient.helpers.WatchCommandHandler
import com.ralvanix.xfnativeclient.helpers.WatchMenuItemHelper
import com.ralvanix.xfnativeclient.helpers.WatchMenuUpdater
import com.ralvanix.xfnativeclient.helpers.WorkScheduler
import com.ralvanix.xfnativeclient.infrastructure.CustomWebViewClientProvider
import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider
import com.ralvanix.xfnativeclient.sharedcode.helpers.ActionCallback
import com.ralvanix.xfnativeclient.sharedcode.helpers.AnalyticsTracker
import com.ralvanix.xfnativeclient.sharedcode.helpers.AppPackageInfo
import com.ralvanix.xfnativeclient.sharedcode.helpers.AttachmentLocator
import com.ralvanix.xfnativeclient.sharedcode.helpers.CacheCleaner
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter
import com.ralvanix.xfnativeclient.sharedcode.helpers.DebugLogger
import com.ralvanix.xfnativeclient.sharedcode.helpers.DefaultAttachmentLocator
import com.ralvanix.xfnativeclient.sharedcode.helpers.DefaultFileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.DtoJsonCodec
import com.ralvanix.xfnativeclient.sharedcode.helpers.ExceptionListener
import com.ralvanix.xfnativeclient.sharedcode.helpers.FcmTokenUpdaterImpl
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.FirebaseCrashLogger
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.helpers.MediaSelectionValidator
import com.ralvanix.xfnativeclient.sharedcode.helpers.MediaSizeChecker
import com.ralvanix.xfnativeclient.sharedcode.helpers.OperatingSystemTask
import com.ralvanix.xfnativeclient.sharedcode.helpers.PrettyDateFormatter
import com.ralvanix.xfnativeclient.sharedcode.helpers.PushNotificationSyncWorker
import com.ralvanix.xfnativeclient.sharedcode.helpers.StatusProvider
import com.ralvanix.xfnativeclient.sharedcode.helpers.SuspendableTask
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService2
import com.ralvanix.xfnativeclient.sharedcode.rest.CustomHttpClient
import dagger.Module
import dagger.Provides
import tools.DefaultGeneralTools
import tools.GeneralTools
import javax.inject.Singleton
import notifications.NotificationPainter

/**
 * The module keeps no fields; each method only constructs and returns, so all sharing between
 * consumers comes from the singleton scope, not from state held here.
 */
@Module
class HelperModule {

    @Provides
    @Singleton
    internal fun providersIHtmlRenderer(jsonUtilsKN: JsonConverter, languageRepositoryKN: Translator): HtmlRenderer {
        // The renderer gets the same JsonConverter and Translator instances that the post renderer
        // and the other helpers receive.
        return ConversationHtmlRenderer(jsonUtilsKN, languageRepositoryKN)
    }

    @Provides
    @Singleton
    internal fun providesAdmobConsentHelper(): ActivityOperation {
        // Built with no dependencies, so it can be created at any point in the graph without
        // pulling in other objects.
        return ConsentFormHelper()
    }

    @Provides
    @Singleton
    internal fun providesAdmobGeneralHelperKN(
            adsRepositoryKN: AdsRepository,
            settingsRepository: SettingsRepository
    ): AdmobGeneralHelper {
        // Needs AdsRepository, which in turn needs the database cache and ApiService, so
        // requesting this helper builds most of the networking and storage chain.
        return DefaultAdmobGeneralHelper(adsRepositoryKN, settingsRepository)
    }

    @Provides
    @Singleton
    internal fun providesAdsHelper(app: App,
                                   settingsRepository: SettingsRepository,
                                   renderHelper: PostViewHelper,
                                   admobGeneralHelper: AdmobGeneralHelper,
                                   rlogKN: Logger,
                                   globalVariablesKN: GlobalVariables,
                                   screeIScreenUtils: DisplayHelper
    ): AdsBannerHelper {
        // The arguments follow the constructor's order; Dagger fills each parameter by type, so
        // reordering this method's parameters changes nothing, but reordering the call does.
        return AdsBannerHelper(app, settingsRepository, renderHelper, admobGeneralHelper, rlogKN, globalVariablesKN, screeIScreenUtils)
    }

    @Provides
    @Singleton
    internal fun providesAdsRepository(
            databaseKN: ForumCacheRepository,
            rlogKN: Logger,
            restClientKN: ApiService): AdsRepository {
        // The repository combines the local cache, logging and the REST client, and it is the
        // single AdsRepository instance shared with the Admob helper.
        return AdsRepositoryImpl(databaseKN, rlogKN, restClientKN)
    }

    @Provides
    @Singleton
    internal fun providesAnalyticsHelper(app: App, settingsRepository: SettingsRepository): AnalyticsTracker {
        // Receives the app and settings only, so analytics can be created before any network or
        // database object exists.
        return AnalyticsTracker(app, settingsRepository)
    }

    @Provides
    @Singleton
    internal fun providesAttachmentValidator(): MediaSelectionValidator {
        // Exposed through the MediaSelectionValidator interface, so callers depend only on that
        // type and the checker can be swapped here alone.
        return MediaSizeChecker()
    }

    @Provides
    @Singleton
    internal fun providesCommonNotificationHelper(
            repositIRepositoryKN: RemoteApi,
            databaseKN: ForumCacheRepository,
            restClientKN: ApiService,
            notificationPainter: NotificationPainter,
            fileHelperKN: FileStorage
    ): SuspendableTask {
        // Exposed as a SuspendableTask; it shares the same RemoteApi, cache, REST client, painter
        // and file storage singletons as the rest of the app rather than private copies.
        return PushNotificationSyncWorker(
                repositIRepositoryKN,
                databaseKN,
                restClientKN,
                notificationPainter,
                fileHelperKN
        )
    }

    @Provides
    @Singleton
    internal fun providesCrashlyticsKN(): ExceptionListener {
        // The crash listener has no inputs and sits at the root of the logging chain: Logger below
        // depends on it.
        return FirebaseCrashLogger()
    }

    @Provides
    @Singleton
    internal fun providesCustomHttpClient(
            rlogKN: Logger,
            jsonUtilsKN: JsonConverter,
            globalVariablesKN: GlobalVariables,
            settingsRepository: SettingsRepository
    ): CustomHttpClient {
        // The HTTP client needs Logger, GlobalVariables and SettingsRepository, so all three must
        // be constructible without ApiService, or Dagger would report a cycle.
        return CustomHttpClient(
                rlogKN,
                jsonUtilsKN,
                globalVariablesKN,
                settingsRepository
        )
    }

    @Provides
    @Singleton
    internal fun providesCustomWebViewClientProvider(okHttpClientProvider: OkHttpClientProvider, rlogIRlogKN: Logger): CustomWebViewClientProvider {
        // Reuses the singleton OkHttpClientProvider, so web views and other users of that provider
        // share one configuration.
        return CustomWebViewClientProvider(okHttpClientProvider, rlogIRlogKN)
    }

    @Provides
    @Singleton
    internal fun providesDateTools(app: App): DateFormatter {
        // Returns a formatter built with no arguments.
        return PrettyDateFormatter()
    }

    @Provides
    @Singleton
    internal fun providesDialogHelper(app: App,
                                      languageRepositoryKN: Translator,
                                      rlogKN: Logger,
                                      databaseKN: ForumCacheRepository): DialogHelper {
        // Shares the Translator and database cache with other helpers; WatchCommandHandler below
        // takes this same instance.
        return DialogHelper(app, languageRepositoryKN, rlogKN, databaseKN)
    }

    @Provides
    @Singleton
    internal fun providesFCMTokenHelper(
            settingsRepository: SettingsRepository,
            restClientKN: ApiService,
            globalVariablesKN: GlobalVariables
    ): OperatingSystemTask {
        // Exposed as OperatingSystemTask; it reads settings and GlobalVariables and uses
        // ApiService, so requesting it builds the full REST chain.
        return FcmTokenUpdaterImpl(settingsRepository, restClientKN, globalVariablesKN)
    }

    @Provides
    @Singleton
    internal fun providesFlavorVariables(fileHelper: FileStorage): GlobalVariables {
        // apply returns the builder itself after configure runs, so the configured
        // ApiConfigBuilder is the object bound as GlobalVariables.
        return ApiConfigBuilder().apply {
            // Site and API URLs and the debug flag come from ApiConfig, while the four directories
            // come from FileStorage, which is why FileStorage must be built before
            // GlobalVariables.
            configure(
                    ApiConfig.siteUrl,
                    ApiConfig.apiBaseUrl,
                    false,
                    ApiConfig.isDebug,
                    fileHelper.getCompressedDir(),
                    fileHelper.getPushNotificationsDir(),
                    fileHelper.getAvatarsDir(),
                    fileHelper.getVideosDir())
        }
    }

    @Provides
    @Singleton
    internal fun providesGeneralEntityHelper(jsonUtilsKN: JsonConverter): AttachmentLocator {
        // Shares the same JsonConverter singleton as the settings store and renderers.
        return DefaultAttachmentLocator(jsonUtilsKN)
    }

    @Provides
    @Singleton
    internal fun providesGeneralTools(): GeneralTools {
        // Returned with no dependencies.
        return DefaultGeneralTools()
    }

    @Provides
    @Singleton
    internal fun providesImageCompresorKN(app: App): FileStorage {
        // Depends only on App, so it is one of the first objects built; GlobalVariables, the
        // notification painter, the startup helper and others rely on it.
        return DefaultFileStorage(app)
    }

    @Provides
    @Singleton
    internal fun providesIntentHelper(app: App, jsonUtilsKN: JsonConverter): ActivityNavigator {
        // Navigation gets the JsonConverter, so it uses the same codec instance as the rest of the
        // graph.
        return ActivityNavigator(app, jsonUtilsKN)
    }

    @Provides
    @Singleton
    internal fun providesJsonUtilKN(): JsonConverter {
        // Root of much of the graph: settings, renderers, the HTTP client and the attachment
        // locator all take this single codec.
        return DtoJsonCodec()
    }

    @Provides
    @Singleton
    internal fun providesKeyboardHelper(): EditTextConfigurator {
        // Exposed as EditTextConfigurator; built with no arguments.
        return DefaultKeyboardHelper()
    }

    @Provides
    @Singleton
    internal fun providesLanguageHelper(
            settingsRepository: SettingsRepository,
            database: ForumCacheRepository,
            rlogKN: Logger,
            restClientKN: ApiService
    ): Translator {
        // Translations draw on settings, the database cache and ApiService, so the Translator
        // singleton is created only after those exist.
        return TranslatorImpl(settingsRepository, database, rlogKN, restClientKN)
    }

    @Provides
    @Singleton
    internal fun providesLocalDatabaseKN(
            app: App,
            globalVariablesKN: GlobalVariables,
            settingsRepository: SettingsRepository,
            rlogKN: Logger): ForumCacheRepository {
        // A new DatabaseHelper is created inside this provider instead of being injected, so it
        // exists only as part of this single ForumCacheRepository.
        return ForumCacheRepository(DatabaseHelper(app), globalVariablesKN, settingsRepository, rlogKN)
    }

    @Provides
    @Singleton
    internal fun providesMediaChooser(settingsRepository: SettingsRepository, app: App, globalVariablesKN: GlobalVariables): MediaPickerHandler {
        // The interface MediaPickerHandler is bound to ChooseMediaHelper, built from settings, the
        // app and GlobalVariables.
        return ChooseMediaHelper(settingsRepository, app, globalVariablesKN)
    }

    @Provides
    @Singleton
    internal fun providesNotificationHelper(app: App, settingsRepository: SettingsRepository, rlogKN: Logger, fileHelperKN: FileStorage): NotificationPainter {
        // The same NotificationPainter instance is handed to the push sync worker above.
        return NotificationHelper(app, settingsRepository, rlogKN, fileHelperKN)
    }

    @Provides
    @Singleton
    internal fun providesOkHttpClientProvider(ISettingsRepositoryKN: SettingsRepository, globalVariablesKN: GlobalVariables, rlogKN: Logger): OkHttpClientProvider {
        // Settings, GlobalVariables and Logger are passed in this order; the web view client
        // provider depends on the single instance returned here.
        return OkHttpClientProvider(
                ISettingsRepositoryKN,
                globalVariablesKN,
                rlogKN
        )
    }

    @Provides
    @Singleton
    internal fun providesOptionsMenuHelper(app: App): WatchMenuUpdater {
        // Needs only the app, so the watch menu updater carries none of the network or cache
        // chain.
        return WatchMenuItemHelper(app)
    }

    @Provides
    @Singleton
    internal fun providesOptionsRepository(
            rlogKN: Logger,
            settingsRepository: SettingsRepository,
            restClientKN: ApiService
    ): OptionsRepository {
        // Combines logging, settings and ApiService; no cache is passed, unlike most other
        // repositories here.
        return OptionsRepositoryImpl(rlogKN, settingsRepository, restClientKN)
    }

    @Provides
    @Singleton
    internal fun providesRenderHelper(app: App,
                                      languageRepositoryKN: Translator,
                                      htmlRendererKN: HtmlRenderer,
                                      jsonUtilsKN: JsonConverter,
                                      dateToolsKN: DateFormatter,
                                      settingsRepository: SettingsRepository,
                                      globalVariablesKN: GlobalVariables,
                                      generalEntityHelperKN: AttachmentLocator,
                                      screeIScreenUtils: DisplayHelper,
                                      rlogKN: Logger): PostViewHelper {
        // Arguments follow the ThreadPostRenderer constructor, where the display helper comes
        // before GlobalVariables, unlike this method's parameter list; swapping them in the call
        // would not compile if the types differ.
        return ThreadPostRenderer(app,
                languageRepositoryKN,
                htmlRendererKN,
                jsonUtilsKN,
                dateToolsKN,
                settingsRepository,
                screeIScreenUtils,
                globalVariablesKN,
                generalEntityHelperKN,
                rlogKN
        )
    }

    @Provides
    @Singleton
    internal fun providesRepositoryKN(
            settingsRepositoryKN: SettingsRepository,
            databaseKN: ForumCacheRepository,
            restClientKN: ApiService,
            rlogKN: Logger,
            imageCompressor: FileStorage,
            globalVariablesKN: GlobalVariables): RemoteApi {
        // Bound as RemoteApi; the push sync worker above receives this instance together with the
        // same cache and REST client.
        return PushNotificationRepository(settingsRepositoryKN, databaseKN, restClientKN, rlogKN, imageCompressor, globalVariablesKN)
    }

    @Provides
    @Singleton
    internal fun providesResizeAndCompressHelper(
            app: App,
            settingsRepository: SettingsRepository,
            globalVariablesKN: GlobalVariables,
            fileHelperKN: FileStorage): MediaProcessor {
        // The constructor takes settings and GlobalVariables first and the app third, unlike the
        // parameter order here.
        return MediaCompressorImpl(settingsRepository, globalVariablesKN, app, fileHelperKN)
    }

    @Provides
    @Singleton
    internal fun providesRestClientKN(
            globalVariablesKN: GlobalVariables,
            customHttpClient: CustomHttpClient,
            toolsKN: StatusProvider): ApiService {
        // ApiService2 is bound as ApiService and combines GlobalVariables, the shared
        // CustomHttpClient and the StatusProvider built from the app's package info.
        return ApiService2(globalVariablesKN, customHttpClient, toolsKN)
    }

    @Provides
    @Singleton
    internal fun providesRlogKN(globalVariablesKN: GlobalVariables, crashlyticsKN: ExceptionListener): Logger {
        // isDebug is read here, once, when the logger is created; the crash listener is passed so
        // the logger can forward to it.
        return DebugLogger(globalVariablesKN.isDebug, crashlyticsKN)
    }

    @Provides
    @Singleton
    internal fun providesScreenUtils(settingsRepository: SettingsRepository, globalVariablesKN: GlobalVariables, rlogKN: Logger): DisplayHelper {
        // ImageInfoHelper is bound as DisplayHelper and used by both the ads banner helper and the
        // post renderer.
        return ImageInfoHelper(settingsRepository, globalVariablesKN, rlogKN)
    }

    @Provides
    @Singleton
    internal fun providesSettingsRepositoryKN(jsonUtilsKN: JsonConverter): SettingsRepository {
        // Settings depend only on the codec, which keeps them low in the graph; many providers
        // above take this instance.
        return AppPreferencesImpl(jsonUtilsKN)
    }

    @Provides
    @Singleton
    internal fun providesStartupHelper(fileHelperKN: FileStorage): ActionCallback {
        // Bound as ActionCallback; the cleaner receives the shared FileStorage.
        return CacheCleaner(fileHelperKN)
    }

    @Provides
    @Singleton
    internal fun providesToolsKN(app: App): StatusProvider {
        // Package info comes from the app and is passed to ApiService as its StatusProvider.
        return AppPackageInfo(app)
    }

    @Provides
    @Singleton
    internal fun providesWatchTCommandHelper(languageRepositoryKN: Translator, dialogHelper: DialogHelper): WatchCommandHandler {
        // Reuses the singleton DialogHelper, so dialogs raised from watch commands share its
        // Translator and cache.
        return WatchCommandHandler(languageRepositoryKN, dialogHelper)
    }

    @Provides
    @Singleton
    internal fun providesWorkerHelper(app: App, globalVariablesKN: GlobalVariables, settingsRepository: SettingsRepository): ThreadActionListener {
        // WorkScheduler is bound as ThreadActionListener and built from the app, GlobalVariables
        // and settings.
        return WorkScheduler(app, globalVariablesKN, settingsRepository)
    }
}
