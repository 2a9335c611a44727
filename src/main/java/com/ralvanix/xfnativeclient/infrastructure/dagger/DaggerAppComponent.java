/*
 * Wires the app's shared services into activities, fragments, view models, view holders, custom
 * views, a messaging service and a Glide module using Dagger. The Builder takes a required
 * AppModule and an optional HelperModule, and the private constructor runs initialize exactly
 * once. initialize wraps each module factory in DoubleCheck, so a service is created lazily on its
 * first get() and then reused for the life of this component. Each public inject overload forwards
 * to a private helper that pulls the needed instances from those providers and hands them to
 * static injector helpers, which set members on the target. Factories receive provider fields as
 * arguments, so initialize must assign a provider before any later factory that depends on it.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.base.BaseActivityInjector;
import com.ralvanix.xfnativeclient.base.BaseFragmentInjector;
import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.custom_views.AttachmentView;
import com.ralvanix.xfnativeclient.custom_views.SelfHostedVideoPlayer;
import com.ralvanix.xfnativeclient.helpers.ActivityNavigator;
import com.ralvanix.xfnativeclient.helpers.ActivityOperation;
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper;
import com.ralvanix.xfnativeclient.helpers.DialogHelper;
import com.ralvanix.xfnativeclient.helpers.DisplayHelper;
import com.ralvanix.xfnativeclient.helpers.EditTextConfigurator;
import com.ralvanix.xfnativeclient.helpers.MediaPickerHandler;
import com.ralvanix.xfnativeclient.helpers.MediaProcessor;
import com.ralvanix.xfnativeclient.helpers.PostViewHelper;
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener;
import com.ralvanix.xfnativeclient.helpers.WatchCommandHandler;
import com.ralvanix.xfnativeclient.helpers.WatchMenuUpdater;
import com.ralvanix.xfnativeclient.infrastructure.CustomGlideModule;
import com.ralvanix.xfnativeclient.infrastructure.CustomGlideModule_MembersInjector;
import com.ralvanix.xfnativeclient.infrastructure.CustomWebViewClientProvider;
import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider;
import com.ralvanix.xfnativeclient.services.AppFirebaseMessagingService;
import com.ralvanix.xfnativeclient.sharedcode.helpers.ActionCallback;
import com.ralvanix.xfnativeclient.sharedcode.helpers.AnalyticsTracker;
import com.ralvanix.xfnativeclient.sharedcode.helpers.AttachmentLocator;
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter;
import com.ralvanix.xfnativeclient.sharedcode.helpers.ExceptionListener;
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage;
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.helpers.MediaSelectionValidator;
import com.ralvanix.xfnativeclient.sharedcode.helpers.OperatingSystemTask;
import com.ralvanix.xfnativeclient.sharedcode.helpers.StatusProvider;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;
import com.ralvanix.xfnativeclient.sharedcode.rest.CustomHttpClient;
import com.ralvanix.xfnativeclient.view.activities.AboutActivity;
import com.ralvanix.xfnativeclient.view.activities.AboutActivityMembersInjector;
import com.ralvanix.xfnativeclient.view.activities.ConversationActivity;
import com.ralvanix.xfnativeclient.view.activities.ForumDetailActivity;
import com.ralvanix.xfnativeclient.view.activities.ForumDetailActivityMembersInjector;
import com.ralvanix.xfnativeclient.view.activities.LoginActivity;
import com.ralvanix.xfnativeclient.view.activities.LoginActivityMembersInjector;
import com.ralvanix.xfnativeclient.view.activities.MainActivity;
import com.ralvanix.xfnativeclient.view.activities.MainActivityMembersInjector;
import com.ralvanix.xfnativeclient.view.activities.PasswordResetActivity;
import com.ralvanix.xfnativeclient.view.activities.PostListActivity;
import com.ralvanix.xfnativeclient.view.activities.RegisterActivity;
import com.ralvanix.xfnativeclient.view.activities.RegisterActivityMembersInjector;
import com.ralvanix.xfnativeclient.view.activities.ReportPostActivity;
import com.ralvanix.xfnativeclient.view.activities.SettingsActivity;
import com.ralvanix.xfnativeclient.view.activities.SettingsActivityMembersInjector;
import com.ralvanix.xfnativeclient.view.activities.ShowWebViewActivity;
import com.ralvanix.xfnativeclient.view.activities.ShowWebViewActivityMembersInjector;
import com.ralvanix.xfnativeclient.view.activities.SplashActivity;
import com.ralvanix.xfnativeclient.view.activities.SplashActivityMembersInjector;
import com.ralvanix.xfnativeclient.view.activities.create.CreateActivityMembersInjector;
import com.ralvanix.xfnativeclient.view.activities.create.CreateConversationActivity;
import com.ralvanix.xfnativeclient.view.activities.create.CreateConversationActivityMembersInjector;
import com.ralvanix.xfnativeclient.view.activities.create.CreateThreadAndPostActivity;
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenAttachmentActivity;
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenAttachmentActivityMembersInjector;
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenImageActivity;
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenImageActivityMembersInjector;
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenSelfHostedVideoActivity;
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenSelfHostedVideoActivityMembersInjector;
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenSelfYoutubeVideoActivity;
import com.ralvanix.xfnativeclient.view.activities.permissions.CameraAndStorageDeniedActivity;
import com.ralvanix.xfnativeclient.view.activities.permissions.CameraAndStoragePermissionActivity;
import com.ralvanix.xfnativeclient.view.activities.search.SearchThreadsActivity;
import com.ralvanix.xfnativeclient.view.activities.search.SearchUserActivity;
import com.ralvanix.xfnativeclient.view.alerts.AlertsFragment;
import com.ralvanix.xfnativeclient.view.fragments.ConversationMessagesFragment;
import com.ralvanix.xfnativeclient.view.fragments.ConversationMessagesFragment_MembersInjector;
import com.ralvanix.xfnativeclient.view.fragments.ConversationsListFragment;
import com.ralvanix.xfnativeclient.view.fragments.ForumListFragment;
import com.ralvanix.xfnativeclient.view.fragments.ForumListFragment_MembersInjector;
import com.ralvanix.xfnativeclient.view.fragments.HomeFragment;
import com.ralvanix.xfnativeclient.view.fragments.PostListFragment;
import com.ralvanix.xfnativeclient.view.fragments.PostListFragment_MembersInjector;
import com.ralvanix.xfnativeclient.view.fragments.ThreadListFragment;
import com.ralvanix.xfnativeclient.view.fragments.ThreadListFragment_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.AlertsViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.AlertsViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.CheckUserPermissionViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.CheckUserPermissionViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.ConversationMessagesViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.ConversationMessagesViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.ConversationsListViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.ConversationsListViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.ForumDetailViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.ForumDetailViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.ForumListViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.ForumListViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.LoginRegisterViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.LoginRegisterViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.LogoutViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.LogoutViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.PostListViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.PostListViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.ReportPostViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.ReportPostViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.SearchThreadsViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.SearchThreadsViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.SearchUsersViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.SearchUsersViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.SettingsViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.SettingsViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.SplashViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.SplashViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.ThreadListViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.ThreadListViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.create.CreateConversationViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.create.CreateConversationViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.viewmodel.create.CreateThreadAndPostViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.create.CreateThreadAndPostViewModelAdapter_MembersInjector;
import com.ralvanix.xfnativeclient.workers.WorkerDownloadBaseData;
import com.ralvanix.xfnativeclient.workers.WorkerMarkThreadRead;
import com.ralvanix.xfnativeclient.workers.WorkerUpdateFCMToken;
import com.ralvanix.xfnativeclient.workers.WorkerWarmUpGlideCache;

import admob.AdmobGeneralHelper;

import app.notifications.AlertsViewHolderInjector;
import app.notifications.NotificationAdapter;
import app.notifications.NotificationViewHolder;

import alertsui.AlertsFragmentInjector;

import attachments.AttachmentsAdapter;

import globals.GlobalVariables;

import conversation.list.ConversationViewHolder;
import conversation.list.ConversationViewHolderInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.cache.ForumCacheRepository;

import viewholders.ViewHolderTarget;

import app.webview.HtmlRenderer;

import javax.inject.Provider;

import adapters.PostAdapterTarget;
import adapters.ThreadAdapterTarget;

import app.conversation.ui.ConversationMessageViewHolder;
import app.conversation.ui.ConversationMessageViewHolderInjector;

import messaging.AppFirebaseMessagingServiceInjector;

import app.forums.ui.ForumListAdapter;
import app.forums.ui.ForumViewHolder;
import app.forums.ui.NodeViewHolderInjector;

import notifications.NotificationPainter;

import app.posts.PostViewHolder;
import app.posts.PostViewHolderInjector;

import app.prefs.AdsRepository;
import app.prefs.OptionsRepository;
import app.prefs.RemoteApi;
import app.prefs.SettingsRepository;
import app.prefs.Translator;

import app.diff.ThreadViewHolder;
import app.diff.ThreadViewHolderInjector;

import tools.GeneralTools;

import app.ui.views.AttachmentImageView;
import app.ui.views.AttachmentViewInjector;
import app.ui.views.SelfHostedVideoPlayerInjector;
import app.ui.views.SliceImageContainerInjector;

/**
 * Holds the object graph as thirty-nine provider fields, one per shared service, and wraps every
 * one in DoubleCheck, so a given component hands out a single object per service to all its
 * targets. The fields are not final because initialize assigns them after construction starts.
 * None of them is reassigned afterwards, so any inject call made after the constructor returns
 * reads a complete graph.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph. The App value comes from AppModule, and fourteen HelperModule factories
   * take this provider as input, including FileStorage, ForumCacheRepository, DialogHelper and
   * NotificationPainter. Three view models also receive App directly, so this provider must be the
   * first one assigned.
   */
  private Provider<App> appProvider;

  /**
   * One FileStorage instance fills several roles. GlobalVariables, ActionCallback, RemoteApi,
   * MediaProcessor and NotificationPainter are built from it. SplashActivity,
   * FullScreenAttachmentActivity and several view models receive it directly, and
   * CreateConversationViewModelAdapter receives it under two different member names.
   */
  private Provider<FileStorage> fileStorageProvider;

  /**
   * Built from FileStorage, so the first request for GlobalVariables also creates FileStorage and
   * App if they are not cached yet. Logger, CustomHttpClient, ForumCacheRepository, RemoteApi and
   * many view-level helpers depend on it.
   */
  private Provider<GlobalVariables> globalVariablesProvider;

  /**
   * Only two places consume this: the Logger factory and the injectCrashlyticsKN member of
   * SplashViewModelAdapter.
   */
  private Provider<ExceptionListener> exceptionListenerProvider;

  /**
   * Every view-model injection here starts with BaseViewModel2.injectLogger. The first view model
   * injected therefore pays for creating Logger along with GlobalVariables, FileStorage, App and
   * ExceptionListener, unless an earlier injection already created them.
   */
  private Provider<Logger> loggerProvider;

  /**
   * Takes only the module, so it never triggers other creations. SettingsRepository,
   * ActivityNavigator, HtmlRenderer, AttachmentLocator and several screens depend on it.
   */
  private Provider<JsonConverter> jsonConverterProvider;

  /**
   * Built only from JsonConverter, yet requested by most targets in this component. Its first
   * get() is therefore cheap compared with repositories that reach the network client.
   */
  private Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Needs App, GlobalVariables, SettingsRepository and Logger. Its consumers include Translator,
   * DialogHelper, RemoteApi, AdsRepository, PostListFragment, ConversationMessagesFragment, the
   * messaging service and most view models.
   */
  private Provider<ForumCacheRepository> forumCacheRepositoryProvider;

  /**
   * The only consumer is the ApiService factory. No target receives CustomHttpClient directly, so
   * its configuration affects the graph only through ApiService.
   */
  private Provider<CustomHttpClient> customHttpClientProvider;

  /**
   * Consumed by the ApiService factory and by SplashViewModelAdapter through injectToolsKN. Both
   * therefore see the same instance.
   */
  private Provider<StatusProvider> statusProviderProvider;

  /**
   * Built from GlobalVariables, CustomHttpClient and StatusProvider. It feeds Translator,
   * RemoteApi, AdsRepository, OperatingSystemTask and OptionsRepository, and many view models plus
   * FullScreenAttachmentActivity receive it directly.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * Depends on ApiService, so the first translatorProvider.get() can create the whole HTTP chain.
   * Nearly every activity, fragment, view holder and view model here receives it.
   */
  private Provider<Translator> translatorProvider;

  private Provider<ActivityNavigator> activityNavigatorProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<DialogHelper> dialogHelperProvider;

  private Provider<RemoteApi> remoteApiProvider;

  private Provider<HtmlRenderer> htmlRendererProvider;

  private Provider<DateFormatter> dateFormatterProvider;

  /**
   * Built from JsonConverter alone. It is consumed by PostViewHelper, SelfHostedVideoPlayer and
   * AttachmentView.
   */
  private Provider<AttachmentLocator> attachmentLocatorProvider;

  private Provider<DisplayHelper> displayHelperProvider;

  /**
   * The factory behind this field takes ten providers besides the module, which makes it the
   * widest input list in initialize. Its first get() can create most of the core graph.
   */
  private Provider<PostViewHelper> postViewHelperProvider;

  /**
   * Only SplashActivity receives this, through injectThirdHelper.
   */
  private Provider<ActionCallback> actionCallbackProvider;

  /**
   * Shared by SplashActivity, through injectFirstHelper, and SettingsActivity, through
   * injectHelper. Both get the same cached instance.
   */
  private Provider<ActivityOperation> activityOperationProvider;

  private Provider<AdsRepository> adsRepositoryProvider;

  private Provider<AdmobGeneralHelper> admobGeneralHelperProvider;

  /**
   * Built from App, SettingsRepository, PostViewHelper, AdmobGeneralHelper, Logger,
   * GlobalVariables and DisplayHelper. Its first get() therefore creates the ads chain as well as
   * the post-rendering chain if neither exists yet.
   */
  private Provider<AdsBannerHelper> adsBannerHelperProvider;

  private Provider<WatchCommandHandler> watchCommandHandlerProvider;

  private Provider<WatchMenuUpdater> watchMenuUpdaterProvider;

  /**
   * Consumed by CustomWebViewClientProvider, CustomGlideModule, SelfHostedVideoPlayer,
   * FullScreenImageActivity and FullScreenAttachmentActivity. All of them share one instance.
   */
  private Provider<OkHttpClientProvider> okHttpClientProviderProvider;

  /**
   * Built from OkHttpClientProvider and Logger. It is handed to the post, thread, conversation and
   * conversation-message view holders.
   */
  private Provider<CustomWebViewClientProvider> customWebViewClientProviderProvider;

  /**
   * Only LoginActivity receives this.
   */
  private Provider<EditTextConfigurator> editTextConfiguratorProvider;

  private Provider<MediaPickerHandler> mediaPickerHandlerProvider;

  private Provider<MediaProcessor> mediaProcessorProvider;

  /**
   * Takes only the module and is assigned last in initialize. It is consumed by the two create
   * view models.
   */
  private Provider<MediaSelectionValidator> mediaSelectionValidatorProvider;

  private Provider<OperatingSystemTask> operatingSystemTaskProvider;

  /**
   * Only AppFirebaseMessagingService receives this.
   */
  private Provider<NotificationPainter> notificationPainterProvider;

  /**
   * Shared by AppFirebaseMessagingService and by the login/register, conversation-messages,
   * post-list and splash view models. The view models receive it under injectWorkerHelperKN.
   */
  private Provider<ThreadActionListener> threadActionListenerProvider;

  /**
   * Only CreateConversationActivity receives this, through injectField.
   */
  private Provider<GeneralTools> generalToolsProvider;

  /**
   * Consumed by LoginRegisterViewModelAdapter and SplashViewModelAdapter.
   */
  private Provider<OptionsRepository> optionsRepositoryProvider;

  private final DaggerAppComponent appComponent = this;

  /**
   * Private, so instances come only from Builder.build, which has already checked appModule and
   * supplied a default HelperModule. Running initialize here means every provider field is set
   * before the component escapes, so no inject call can read a null provider.
   */
  private DaggerAppComponent(AppModule appModuleParam, HelperModule helperModuleParam) {

    initialize(appModuleParam, helperModuleParam);
  }

  /**
   * Usage: builder().appModule(module).build(). helperModule(...) is optional, and build() throws
   * if appModule was never supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers together. No service object is created here, because each DoubleCheck
   * defers its factory until the first get(). The assignment order is a dependency order: each
   * create call receives the current value of the fields it names. Moving a line above the
   * assignment of one of its inputs would pass a null provider, and the later assignment would not
   * repair the reference already captured.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final HelperModule helperModuleParam) {

    // Assigned first because fourteen of the factories below take appProvider as an argument.
    this.appProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
    // Placed straight after App because FileStorage is the next link in the chain App,
    // FileStorage, GlobalVariables that Logger and most later factories rest on.
    this.fileStorageProvider =
        DoubleCheck.provider(HelperModule_ProvidesImageCompresorKN$androidApp_com_laequitacionReleaseFactory.create(helperModuleParam, appProvider));
    // Needs fileStorageProvider, which is assigned just above. The first get() here creates App
    // and FileStorage as needed.
    this.globalVariablesProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesFlavorVariables$androidApp_com_laequitacionReleaseFactory.create(helperModuleParam, fileStorageProvider));
    // Takes only the module, so it can sit anywhere above the Logger assignment, but not below it.
    this.exceptionListenerProvider =
        DoubleCheck.provider(HelperModule_ProvidesCrashlyticsKN$androidApp_com_laequitacionReleaseFactory.create(helperModuleParam));
    // Logger needs both providers above. The first loggerProvider.get() creates any missing App,
    // FileStorage, GlobalVariables and ExceptionListener, caches each one in its own DoubleCheck,
    // and then caches Logger. Later calls from any target return that Logger without running the
    // factory again.
    this.loggerProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesRlogKN$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, globalVariablesProvider, exceptionListenerProvider));
    // Module-only, with no provider inputs, yet it must precede SettingsRepository,
    // ActivityNavigator, HtmlRenderer and AttachmentLocator, which take it.
    this.jsonConverterProvider =
        DoubleCheck.provider(HelperModule_ProvidesJsonUtilKN$androidApp_com_laequitacionReleaseFactory.create(helperModuleParam));
    // Depends on jsonConverterProvider, so it cannot move above that assignment.
    // ForumCacheRepository, CustomHttpClient and many later factories take this provider.
    this.settingsRepositoryProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesSettingsRepositoryKN$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, jsonConverterProvider));
    // All four inputs (App, GlobalVariables, SettingsRepository, Logger) are assigned above.
    // Translator, DialogHelper, RemoteApi and AdsRepository below depend on it.
    this.forumCacheRepositoryProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesLocalDatabaseKN$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam,
                appProvider,
                globalVariablesProvider,
                settingsRepositoryProvider,
                loggerProvider));
    // Needs Logger, JsonConverter, GlobalVariables and SettingsRepository. It must come before
    // ApiService, its only consumer.
    this.customHttpClientProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesCustomHttpClient$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam,
                loggerProvider,
                jsonConverterProvider,
                globalVariablesProvider,
                settingsRepositoryProvider));
    // Needs only App. It is placed before ApiService because that factory takes it.
    this.statusProviderProvider =
        DoubleCheck.provider(HelperModule_ProvidesToolsKN$androidApp_com_laequitacionReleaseFactory.create(helperModuleParam, appProvider));
    // Combines GlobalVariables, CustomHttpClient and StatusProvider. Five later factories take
    // apiServiceProvider, so it has to stay above Translator.
    this.apiServiceProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesRestClientKN$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam,
                globalVariablesProvider,
                customHttpClientProvider,
                statusProviderProvider));
    // Needs ApiService along with settings, cache and Logger. Because DialogHelper, HtmlRenderer,
    // PostViewHelper and WatchCommandHandler take translatorProvider, it must remain above all of
    // them.
    this.translatorProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesLanguageHelper$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam,
                settingsRepositoryProvider,
                forumCacheRepositoryProvider,
                loggerProvider,
                apiServiceProvider));
    // Needs App and JsonConverter. Its instance becomes the navigator member of every activity and
    // fragment injected through the base injectors.
    this.activityNavigatorProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesIntentHelper$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, appProvider, jsonConverterProvider));
    // Needs App and SettingsRepository. It is consumed by the base activity injector and by
    // SplashViewModelAdapter as injectAnalyticsHelper.
    this.analyticsTrackerProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesAnalyticsHelper$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, appProvider, settingsRepositoryProvider));
    // Needs Translator, so it must follow it. WatchCommandHandler takes dialogHelperProvider, so
    // this line must stay above that assignment.
    this.dialogHelperProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesDialogHelper$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam,
                appProvider,
                translatorProvider,
                loggerProvider,
                forumCacheRepositoryProvider));
    // The RemoteApi factory takes six providers: SettingsRepository, ForumCacheRepository,
    // ApiService, Logger, FileStorage and GlobalVariables. All of them are assigned above.
    // MainActivity, the messaging service and six view models receive the resulting instance.
    this.remoteApiProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesRepositoryKN$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam,
                settingsRepositoryProvider,
                forumCacheRepositoryProvider,
                apiServiceProvider,
                loggerProvider,
                fileStorageProvider,
                globalVariablesProvider));
    // Needs JsonConverter and Translator. It is consumed by PostViewHelper and by the thread,
    // conversation and conversation-message view holders.
    this.htmlRendererProvider =
        DoubleCheck.provider(
            HelperModule_ProvidersIHtmlRenderer$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, jsonConverterProvider, translatorProvider));
    // Needs only App. MainActivity, RegisterActivity and AboutActivity receive it as
    // injectSharedHelper, and two view holders receive it as injectDateFormatter.
    this.dateFormatterProvider =
        DoubleCheck.provider(HelperModule_ProvidesDateTools$androidApp_com_laequitacionReleaseFactory.create(helperModuleParam, appProvider));
    // Needs only JsonConverter. It must stay above PostViewHelper, which takes it.
    this.attachmentLocatorProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesGeneralEntityHelper$androidApp_com_laequitacionReleaseFactory.create(helperModuleParam, jsonConverterProvider));
    // Needs SettingsRepository, GlobalVariables and Logger. PostViewHelper and AdsBannerHelper
    // take it, and AttachmentView and AttachmentImageView receive it directly.
    this.displayHelperProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesScreenUtils$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, settingsRepositoryProvider, globalVariablesProvider, loggerProvider));
    // HtmlRenderer, DateFormatter, AttachmentLocator and DisplayHelper are all assigned directly
    // above, along with the earlier core providers. The ten inputs passed here are all non-null at
    // this point. The first get() may build every one of them that is not cached yet.
    this.postViewHelperProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesRenderHelper$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam,
                appProvider,
                translatorProvider,
                htmlRendererProvider,
                jsonConverterProvider,
                dateFormatterProvider,
                settingsRepositoryProvider,
                globalVariablesProvider,
                attachmentLocatorProvider,
                displayHelperProvider,
                loggerProvider));
    // Needs only FileStorage. Its sole consumer is SplashActivity.
    this.actionCallbackProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesStartupHelper$androidApp_com_laequitacionReleaseFactory.create(helperModuleParam, fileStorageProvider));
    // Module-only. Its instance goes to SplashActivity and SettingsActivity.
    this.activityOperationProvider =
        DoubleCheck.provider(HelperModule_ProvidesAdmobConsentHelper$androidApp_com_laequitacionReleaseFactory.create(helperModuleParam));
    // Needs ForumCacheRepository, Logger and ApiService. It must precede AdmobGeneralHelper, which
    // takes it.
    this.adsRepositoryProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesAdsRepository$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, forumCacheRepositoryProvider, loggerProvider, apiServiceProvider));
    // Built from AdsRepository and SettingsRepository. AdsBannerHelper takes it, and
    // ThreadListFragment and SplashViewModelAdapter receive it directly.
    this.admobGeneralHelperProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesAdmobGeneralHelperKN$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, adsRepositoryProvider, settingsRepositoryProvider));
    // PostViewHelper and AdmobGeneralHelper must both already be assigned. In
    // injectThreadViewHolder this provider is asked first, so on a fresh component that single
    // call creates PostViewHelper as well. The postViewHelperProvider.get() on the next line then
    // returns the cached object.
    this.adsBannerHelperProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesAdsHelper$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam,
                appProvider,
                settingsRepositoryProvider,
                postViewHelperProvider,
                admobGeneralHelperProvider,
                loggerProvider,
                globalVariablesProvider,
                displayHelperProvider));
    // Needs Translator and DialogHelper. ThreadListFragment, ForumListFragment, PostListFragment
    // and ForumDetailActivity share the resulting instance.
    this.watchCommandHandlerProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesWatchTCommandHelper$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, translatorProvider, dialogHelperProvider));
    // Needs only App. PostListFragment receives it as injectOptionsMenuHelper, and
    // ForumDetailActivity as injectFirstHelper.
    this.watchMenuUpdaterProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesOptionsMenuHelper$androidApp_com_laequitacionReleaseFactory.create(helperModuleParam, appProvider));
    // Needs SettingsRepository, GlobalVariables and Logger. It must precede
    // CustomWebViewClientProvider, which wraps it.
    this.okHttpClientProviderProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesOkHttpClientProvider$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, settingsRepositoryProvider, globalVariablesProvider, loggerProvider));
    // Takes okHttpClientProviderProvider from the line above, so these two assignments cannot
    // swap.
    this.customWebViewClientProviderProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesCustomWebViewClientProvider$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, okHttpClientProviderProvider, loggerProvider));
    // Module-only. It is used by LoginActivity alone.
    this.editTextConfiguratorProvider =
        DoubleCheck.provider(HelperModule_ProvidesKeyboardHelper$androidApp_com_laequitacionReleaseFactory.create(helperModuleParam));
    // Needs SettingsRepository, App and GlobalVariables. Both create activities receive it as
    // injectFirstHelper.
    this.mediaPickerHandlerProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesMediaChooser$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, settingsRepositoryProvider, appProvider, globalVariablesProvider));
    // Needs App, SettingsRepository, GlobalVariables and FileStorage. Both create activities
    // receive it as injectSecondHelper.
    this.mediaProcessorProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesResizeAndCompressHelper$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam,
                appProvider,
                settingsRepositoryProvider,
                globalVariablesProvider,
                fileStorageProvider));
    // Needs SettingsRepository, ApiService and GlobalVariables. The messaging service and
    // LoginRegisterViewModelAdapter receive it, the latter as injectFcmTokenHelper.
    this.operatingSystemTaskProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesFCMTokenHelper$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, settingsRepositoryProvider, apiServiceProvider, globalVariablesProvider));
    // Needs App, SettingsRepository, Logger and FileStorage. It is consumed only by the messaging
    // service.
    this.notificationPainterProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesNotificationHelper$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam,
                appProvider,
                settingsRepositoryProvider,
                loggerProvider,
                fileStorageProvider));
    // Needs App, GlobalVariables and SettingsRepository. Four view models and the messaging
    // service share the resulting instance.
    this.threadActionListenerProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesWorkerHelper$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, appProvider, globalVariablesProvider, settingsRepositoryProvider));
    // Module-only. Its one consumer is CreateConversationActivity.
    this.generalToolsProvider =
        DoubleCheck.provider(HelperModule_ProvidesGeneralTools$androidApp_com_laequitacionReleaseFactory.create(helperModuleParam));
    // Needs Logger, SettingsRepository and ApiService, all assigned above.
    this.optionsRepositoryProvider =
        DoubleCheck.provider(
            HelperModule_ProvidesOptionsRepository$androidApp_com_laequitacionReleaseFactory.create(
                helperModuleParam, loggerProvider, settingsRepositoryProvider, apiServiceProvider));
    // Takes no providers, so sitting last is harmless. The constructor finishes initialize before
    // any inject call can reach the two view models that use it.
    this.mediaSelectionValidatorProvider =
        DoubleCheck.provider(HelperModule_ProvidesAttachmentValidator$androidApp_com_laequitacionReleaseFactory.create(helperModuleParam));
  }

  @Override
  public void inject(WatchCommandHandler handler) {
  }

  @Override
  public void inject(ForumListAdapter adapter) {
  }

  /**
   * The public overloads only forward. The private helpers return the instance, but the return
   * value is dropped here because injection changes the passed object in place.
   */
  @Override
  public void inject(ForumViewHolder holder) {
    injectNodeViewHolder(holder);
  }

  @Override
  public void inject(NotificationViewHolder holder) {
    injectAlertsViewHolder(holder);
  }

  @Override
  public void inject(NotificationAdapter adapter) {
  }

  @Override
  public void inject(PostAdapterTarget target) {
  }

  @Override
  public void inject(PostViewHolder holder) {
    injectPostViewHolder(holder);
  }

  @Override
  public void inject(ThreadAdapterTarget target) {
  }

  @Override
  public void inject(ThreadViewHolder holder) {
    injectThreadViewHolder(holder);
  }

  @Override
  public void inject(ViewHolderTarget target) {
  }

  @Override
  public void inject(AttachmentsAdapter adapter) {
  }

  @Override
  public void inject(ConversationViewHolder holder) {
    injectConversationViewHolder(holder);
  }

  @Override
  public void inject(ConversationMessageViewHolder holder) {
    injectConversationMessageViewHolder(holder);
  }

  @Override
  public void inject(WorkerDownloadBaseData worker) {
  }

  @Override
  public void inject(WorkerMarkThreadRead worker) {
  }

  @Override
  public void inject(WorkerUpdateFCMToken worker) {
  }

  @Override
  public void inject(WorkerWarmUpGlideCache worker) {
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(ThreadListFragment fragment) {
    injectThreadListFragment(fragment);
  }

  @Override
  public void inject(ForumListFragment fragment) {
    injectForumListFragment(fragment);
  }

  @Override
  public void inject(PostListFragment fragment) {
    injectPostListFragment(fragment);
  }

  @Override
  public void inject(PostListActivity activity) {
    injectPostListActivity(activity);
  }

  /**
   * The Glide module receives the same OkHttpClientProvider and GlobalVariables that the video and
   * full-screen screens use.
   */
  @Override
  public void inject(CustomGlideModule module) {
    injectCustomGlideModule(module);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(ForumDetailActivity activity) {
    injectForumDetailActivity(activity);
  }

  @Override
  public void inject(CreateThreadAndPostActivity activity) {
    injectCreateThreadAndPostActivity(activity);
  }

  @Override
  public void inject(CameraAndStoragePermissionActivity activity) {
    injectCameraAndStoragePermissionActivity(activity);
  }

  @Override
  public void inject(CameraAndStorageDeniedActivity activity) {
    injectCameraAndStorageDeniedActivity(activity);
  }

  @Override
  public void inject(ShowWebViewActivity activity) {
    injectShowWebViewActivity(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  /**
   * The messaging service has no base injector, so all seven of its members come from the helper
   * it forwards to.
   */
  @Override
  public void inject(AppFirebaseMessagingService service) {
    injectAppFirebaseMessagingService(service);
  }

  @Override
  public void inject(AlertsFragment fragment) {
    injectAlertsFragment(fragment);
  }

  @Override
  public void inject(ConversationsListFragment fragment) {
    injectConversationsListFragment(fragment);
  }

  @Override
  public void inject(AboutActivity activity) {
    injectAboutActivity(activity);
  }

  @Override
  public void inject(ConversationActivity activity) {
    injectConversationActivity(activity);
  }

  @Override
  public void inject(ConversationMessagesFragment fragment) {
    injectConversationMessagesFragment(fragment);
  }

  @Override
  public void inject(CreateConversationActivity activity) {
    injectCreateConversationActivity(activity);
  }

  @Override
  public void inject(SearchUserActivity activity) {
    injectSearchUserActivity(activity);
  }

  @Override
  public void inject(PasswordResetActivity activity) {
    injectPasswordResetActivity(activity);
  }

  @Override
  public void inject(SearchThreadsActivity activity) {
    injectSearchThreadsActivity(activity);
  }

  @Override
  public void inject(SearchThreadsViewModelAdapter adapter) {
    injectSearchThreadsViewModelAdapter(adapter);
  }

  @Override
  public void inject(LoginRegisterViewModelAdapter adapter) {
    injectLoginRegisterViewModelAdapter(adapter);
  }

  @Override
  public void inject(ConversationMessagesViewModelAdapter adapter) {
    injectConversationMessagesViewModelAdapter(adapter);
  }

  @Override
  public void inject(CreateConversationViewModelAdapter adapter) {
    injectCreateConversationViewModelAdapter(adapter);
  }

  @Override
  public void inject(ConversationsListViewModelAdapter adapter) {
    injectConversationsListViewModelAdapter(adapter);
  }

  @Override
  public void inject(ThreadListViewModelAdapter adapter) {
    injectThreadListViewModelAdapter(adapter);
  }

  @Override
  public void inject(PostListViewModelAdapter adapter) {
    injectPostListViewModelAdapter(adapter);
  }

  @Override
  public void inject(SettingsViewModelAdapter adapter) {
    injectSettingsViewModelAdapter(adapter);
  }

  @Override
  public void inject(LogoutViewModelAdapter adapter) {
    injectLogoutViewModelAdapter(adapter);
  }

  @Override
  public void inject(CreateThreadAndPostViewModelAdapter adapter) {
    injectCreateThreadAndPostViewModelAdapter(adapter);
  }

  @Override
  public void inject(AlertsViewModelAdapter adapter) {
    injectAlertsViewModelAdapter(adapter);
  }

  @Override
  public void inject(ForumDetailViewModelAdapter adapter) {
    injectForumDetailViewModelAdapter(adapter);
  }

  @Override
  public void inject(ForumListViewModelAdapter adapter) {
    injectForumListViewModelAdapter(adapter);
  }

  @Override
  public void inject(SearchUsersViewModelAdapter adapter) {
    injectSearchUsersViewModelAdapter(adapter);
  }

  @Override
  public void inject(SelfHostedVideoPlayer player) {
    injectSelfHostedVideoPlayer(player);
  }

  @Override
  public void inject(AttachmentView view) {
    injectAttachmentView(view);
  }

  @Override
  public void inject(CheckUserPermissionViewModelAdapter adapter) {
    injectCheckUserPermissionViewModelAdapter(adapter);
  }

  @Override
  public void inject(FullScreenImageActivity activity) {
    injectFullScreenImageActivity(activity);
  }

  /**
   * AttachmentImageView instances are filled through injectSliceImageContainer and
   * SliceImageContainerInjector. A new member on that view needs a line in that helper.
   */
  @Override
  public void inject(AttachmentImageView container) {
    injectSliceImageContainer(container);
  }

  @Override
  public void inject(FullScreenSelfHostedVideoActivity activity) {
    injectFullScreenSelfHostedVideoActivity(activity);
  }

  @Override
  public void inject(FullScreenSelfYoutubeVideoActivity activity) {
    injectFullScreenSelfYoutubeVideoActivity(activity);
  }

  @Override
  public void inject(SplashViewModelAdapter adapter) {
    injectSplashViewModelAdapter(adapter);
  }

  @Override
  public void inject(FullScreenAttachmentActivity activity) {
    injectFullScreenAttachmentActivity(activity);
  }

  @Override
  public void inject(ReportPostActivity activity) {
    injectReportPostActivity(activity);
  }

  @Override
  public void inject(ReportPostViewModelAdapter adapter) {
    injectReportPostViewModelAdapter(adapter);
  }

  /**
   * Sets three members on a ForumViewHolder. PostViewHelper is requested before AdsBannerHelper,
   * so on a fresh component the first call builds the rendering chain and the third reuses it.
   */
  private ForumViewHolder injectNodeViewHolder(ForumViewHolder instance) {
    NodeViewHolderInjector.injectPostViewHelper(instance, postViewHelperProvider.get());
    NodeViewHolderInjector.injectTranslator(instance, translatorProvider.get());
    NodeViewHolderInjector.injectAdsBannerHelper(instance, adsBannerHelperProvider.get());
    return instance;
  }

  /**
   * The notification holder gets only PostViewHelper and Translator. It receives no ads helper,
   * unlike the forum, post, thread and conversation holders.
   */
  private NotificationViewHolder injectAlertsViewHolder(NotificationViewHolder instance) {
    AlertsViewHolderInjector.injectPostViewHelper(instance, postViewHelperProvider.get());
    AlertsViewHolderInjector.injectTranslator(instance, translatorProvider.get());
    return instance;
  }

  /**
   * Gives the post holder the shared CustomWebViewClientProvider alongside PostViewHelper,
   * Translator and AdsBannerHelper.
   */
  private PostViewHolder injectPostViewHolder(PostViewHolder instance) {
    PostViewHolderInjector.injectPostViewHelper(instance, postViewHelperProvider.get());
    PostViewHolderInjector.injectCustomWebViewClientProvider(
        instance, customWebViewClientProviderProvider.get());
    PostViewHolderInjector.injectTranslator(instance, translatorProvider.get());
    PostViewHolderInjector.injectAdsBannerHelper(instance, adsBannerHelperProvider.get());
    return instance;
  }

  /**
   * The thread holder receives seven members. AdsBannerHelper is fetched first, which on a fresh
   * component creates PostViewHelper as a side effect; the next call then only reads the cache.
   */
  private ThreadViewHolder injectThreadViewHolder(ThreadViewHolder instance) {
    ThreadViewHolderInjector.injectAdsBannerHelper(instance, adsBannerHelperProvider.get());
    ThreadViewHolderInjector.injectPostViewHelper(instance, postViewHelperProvider.get());
    ThreadViewHolderInjector.injectHtmlRenderer(instance, htmlRendererProvider.get());
    ThreadViewHolderInjector.injectTranslator(instance, translatorProvider.get());
    ThreadViewHolderInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    ThreadViewHolderInjector.injectCustomWebViewClientProvider(
        instance, customWebViewClientProviderProvider.get());
    ThreadViewHolderInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Eight members, the most of any view holder here. JsonConverter, DateFormatter and
   * GlobalVariables are added on top of the rendering and ads helpers.
   */
  private ConversationViewHolder injectConversationViewHolder(ConversationViewHolder instance) {
    ConversationViewHolderInjector.injectPostViewHelper(instance, postViewHelperProvider.get());
    ConversationViewHolderInjector.injectHtmlRenderer(instance, htmlRendererProvider.get());
    ConversationViewHolderInjector.injectTranslator(instance, translatorProvider.get());
    ConversationViewHolderInjector.injectCustomWebViewClientProvider(
        instance, customWebViewClientProviderProvider.get());
    ConversationViewHolderInjector.injectAdsBannerHelper(instance, adsBannerHelperProvider.get());
    ConversationViewHolderInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    ConversationViewHolderInjector.injectDateFormatter(instance, dateFormatterProvider.get());
    ConversationViewHolderInjector.injectGlobalVariables(instance, globalVariablesProvider.get());
    return instance;
  }

  /**
   * Same rendering set as the conversation holder except GlobalVariables, which this holder does
   * not receive.
   */
  private ConversationMessageViewHolder injectConversationMessageViewHolder(
      ConversationMessageViewHolder instance) {
    ConversationMessageViewHolderInjector.injectPostViewHelper(
        instance, postViewHelperProvider.get());
    ConversationMessageViewHolderInjector.injectCustomWebViewClientProvider(
        instance, customWebViewClientProviderProvider.get());
    ConversationMessageViewHolderInjector.injectTranslator(instance, translatorProvider.get());
    ConversationMessageViewHolderInjector.injectAdsBannerHelper(
        instance, adsBannerHelperProvider.get());
    ConversationMessageViewHolderInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    ConversationMessageViewHolderInjector.injectDateFormatter(instance, dateFormatterProvider.get());
    ConversationMessageViewHolderInjector.injectHtmlRenderer(instance, htmlRendererProvider.get());
    return instance;
  }

  /**
   * Sets the seven base activity members first: logger, translator, navigator, JSON converter,
   * settings, analytics and dialogs. It then adds RemoteApi as injectRepository, PostViewHelper as
   * injectHelper and DateFormatter as injectSharedHelper.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    MainActivityMembersInjector.injectRepository(instance, remoteApiProvider.get());
    MainActivityMembersInjector.injectHelper(instance, postViewHelperProvider.get());
    MainActivityMembersInjector.injectSharedHelper(instance, dateFormatterProvider.get());
    return instance;
  }

  /**
   * After the seven base members, the same GlobalVariables instance is passed to two members,
   * injectGlobalVariables and injectGlobalVariablesAlt, so both refer to one object. FileStorage,
   * ActionCallback and ActivityOperation fill the three helper members.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    SplashActivityMembersInjector.injectGlobalVariables(
        instance, globalVariablesProvider.get());
    SplashActivityMembersInjector.injectGlobalVariablesAlt(
        instance, globalVariablesProvider.get());
    SplashActivityMembersInjector.injectSecondHelper(instance, fileStorageProvider.get());
    SplashActivityMembersInjector.injectThirdHelper(instance, actionCallbackProvider.get());
    SplashActivityMembersInjector.injectFirstHelper(instance, activityOperationProvider.get());
    return instance;
  }

  /**
   * Sets the four base fragment members, then settings, the banner helper, AdmobGeneralHelper and
   * WatchCommandHandler.
   */
  private ThreadListFragment injectThreadListFragment(ThreadListFragment instance) {
    BaseFragmentInjector.injectTranslator(instance, translatorProvider.get());
    BaseFragmentInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseFragmentInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseFragmentInjector.injectLogger(instance, loggerProvider.get());
    ThreadListFragment_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    ThreadListFragment_MembersInjector.injectAdsBannerHelper(
        instance, adsBannerHelperProvider.get());
    ThreadListFragment_MembersInjector.injectAdmobGeneralHelper(
        instance, admobGeneralHelperProvider.get());
    ThreadListFragment_MembersInjector.injectWatchCommandHandler(
        instance, watchCommandHandlerProvider.get());
    return instance;
  }

  /**
   * Base fragment members plus WatchCommandHandler and SettingsRepository. It receives no ads
   * helpers, unlike ThreadListFragment.
   */
  private ForumListFragment injectForumListFragment(ForumListFragment instance) {
    BaseFragmentInjector.injectTranslator(instance, translatorProvider.get());
    BaseFragmentInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseFragmentInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseFragmentInjector.injectLogger(instance, loggerProvider.get());
    ForumListFragment_MembersInjector.injectWatchCommandHandler(
        instance, watchCommandHandlerProvider.get());
    ForumListFragment_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Base fragment members plus settings, WatchMenuUpdater as injectOptionsMenuHelper,
   * ForumCacheRepository as injectDatabase and WatchCommandHandler.
   */
  private PostListFragment injectPostListFragment(PostListFragment instance) {
    BaseFragmentInjector.injectTranslator(instance, translatorProvider.get());
    BaseFragmentInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseFragmentInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseFragmentInjector.injectLogger(instance, loggerProvider.get());
    PostListFragment_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    PostListFragment_MembersInjector.injectOptionsMenuHelper(
        instance, watchMenuUpdaterProvider.get());
    PostListFragment_MembersInjector.injectDatabase(instance, forumCacheRepositoryProvider.get());
    PostListFragment_MembersInjector.injectWatchCommandHandler(
        instance, watchCommandHandlerProvider.get());
    return instance;
  }

  /**
   * Receives only the seven base activity members. Several other screens below (HomeFragment,
   * ConversationActivity, the search screens) are likewise limited to their base injector.
   */
  private PostListActivity injectPostListActivity(PostListActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    return instance;
  }

  /**
   * Only two members; neither goes through a base injector. Creating the OkHttpClientProvider here
   * can build SettingsRepository, GlobalVariables and Logger if they are not cached yet.
   */
  private CustomGlideModule injectCustomGlideModule(CustomGlideModule instance) {
    CustomGlideModule_MembersInjector.injectOkProvider(instance, okHttpClientProviderProvider.get());
    CustomGlideModule_MembersInjector.injectGlobalVariablesKN(
        instance, globalVariablesProvider.get());
    return instance;
  }

  /**
   * Base activity members plus EditTextConfigurator, which no other target receives.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    LoginActivityMembersInjector.injectHelper(instance, editTextConfiguratorProvider.get());
    return instance;
  }

  /**
   * Only the four base fragment members: translator, dialogs, navigator and logger.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragmentInjector.injectTranslator(instance, translatorProvider.get());
    BaseFragmentInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseFragmentInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseFragmentInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Base activity members plus WatchMenuUpdater as injectFirstHelper and WatchCommandHandler as
   * injectSecondHelper.
   */
  private ForumDetailActivity injectForumDetailActivity(ForumDetailActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    ForumDetailActivityMembersInjector.injectFirstHelper(instance, watchMenuUpdaterProvider.get());
    ForumDetailActivityMembersInjector.injectSecondHelper(
        instance, watchCommandHandlerProvider.get());
    return instance;
  }

  /**
   * Shares CreateActivityMembersInjector with CreateConversationActivity. Both create screens
   * therefore get the same media picker, GlobalVariables, settings and MediaProcessor instances.
   */
  private CreateThreadAndPostActivity injectCreateThreadAndPostActivity(
      CreateThreadAndPostActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    CreateActivityMembersInjector.injectFirstHelper(instance, mediaPickerHandlerProvider.get());
    CreateActivityMembersInjector.injectGlobalVariables(
        instance, globalVariablesProvider.get());
    CreateActivityMembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    CreateActivityMembersInjector.injectSecondHelper(instance, mediaProcessorProvider.get());
    return instance;
  }

  /**
   * Only the seven base activity members, exactly like the denied-permission screen below.
   */
  private CameraAndStoragePermissionActivity injectCameraAndStoragePermissionActivity(
      CameraAndStoragePermissionActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    return instance;
  }

  private CameraAndStorageDeniedActivity injectCameraAndStorageDeniedActivity(
      CameraAndStorageDeniedActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    return instance;
  }

  /**
   * Base members plus PostViewHelper as injectHelper.
   */
  private ShowWebViewActivity injectShowWebViewActivity(ShowWebViewActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    ShowWebViewActivityMembersInjector.injectHelper(instance, postViewHelperProvider.get());
    return instance;
  }

  /**
   * Base members plus ActivityOperation, the same instance SplashActivity holds.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    SettingsActivityMembersInjector.injectHelper(instance, activityOperationProvider.get());
    return instance;
  }

  /**
   * Repeats the four CreateActivityMembersInjector calls used for CreateThreadAndPostActivity,
   * then adds GeneralTools through injectField.
   */
  private CreateConversationActivity injectCreateConversationActivity(
      CreateConversationActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    CreateActivityMembersInjector.injectFirstHelper(instance, mediaPickerHandlerProvider.get());
    CreateActivityMembersInjector.injectGlobalVariables(
        instance, globalVariablesProvider.get());
    CreateActivityMembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    CreateActivityMembersInjector.injectSecondHelper(instance, mediaProcessorProvider.get());
    CreateConversationActivityMembersInjector.injectField(instance, generalToolsProvider.get());
    return instance;
  }

  /**
   * Adds the same PostViewHelper and DateFormatter pair that MainActivity and AboutActivity
   * receive.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    RegisterActivityMembersInjector.injectHelper(instance, postViewHelperProvider.get());
    RegisterActivityMembersInjector.injectSharedHelper(instance, dateFormatterProvider.get());
    return instance;
  }

  /**
   * The service receives settings, OperatingSystemTask, RemoteApi, ForumCacheRepository,
   * NotificationPainter, ThreadActionListener and Logger. On a fresh component, the RemoteApi
   * request alone can create the whole network and cache chain.
   */
  private AppFirebaseMessagingService injectAppFirebaseMessagingService(
      AppFirebaseMessagingService instance) {
    AppFirebaseMessagingServiceInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    AppFirebaseMessagingServiceInjector.injectOperatingSystemTask(
        instance, operatingSystemTaskProvider.get());
    AppFirebaseMessagingServiceInjector.injectRemoteApi(instance, remoteApiProvider.get());
    AppFirebaseMessagingServiceInjector.injectForumCacheRepository(
        instance, forumCacheRepositoryProvider.get());
    AppFirebaseMessagingServiceInjector.injectNotificationPainter(
        instance, notificationPainterProvider.get());
    AppFirebaseMessagingServiceInjector.injectThreadActionListener(
        instance, threadActionListenerProvider.get());
    AppFirebaseMessagingServiceInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Base fragment members plus PostViewHelper through AlertsFragmentInjector.
   */
  private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
    BaseFragmentInjector.injectTranslator(instance, translatorProvider.get());
    BaseFragmentInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseFragmentInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseFragmentInjector.injectLogger(instance, loggerProvider.get());
    AlertsFragmentInjector.injectPostViewHelper(instance, postViewHelperProvider.get());
    return instance;
  }

  /**
   * Base fragment members only.
   */
  private ConversationsListFragment injectConversationsListFragment(
      ConversationsListFragment instance) {
    BaseFragmentInjector.injectTranslator(instance, translatorProvider.get());
    BaseFragmentInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseFragmentInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseFragmentInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  /**
   * Base activity members plus PostViewHelper and DateFormatter.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    AboutActivityMembersInjector.injectHelper(instance, postViewHelperProvider.get());
    AboutActivityMembersInjector.injectSharedHelper(instance, dateFormatterProvider.get());
    return instance;
  }

  /**
   * Base activity members only.
   */
  private ConversationActivity injectConversationActivity(ConversationActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    return instance;
  }

  /**
   * Base fragment members plus ForumCacheRepository under injectDatabase.
   */
  private ConversationMessagesFragment injectConversationMessagesFragment(
      ConversationMessagesFragment instance) {
    BaseFragmentInjector.injectTranslator(instance, translatorProvider.get());
    BaseFragmentInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseFragmentInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseFragmentInjector.injectLogger(instance, loggerProvider.get());
    ConversationMessagesFragment_MembersInjector.injectDatabase(
        instance, forumCacheRepositoryProvider.get());
    return instance;
  }

  /**
   * Base activity members only; the same holds for the password-reset and thread-search screens
   * below.
   */
  private SearchUserActivity injectSearchUserActivity(SearchUserActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    return instance;
  }

  private PasswordResetActivity injectPasswordResetActivity(PasswordResetActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    return instance;
  }

  private SearchThreadsActivity injectSearchThreadsActivity(SearchThreadsActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    return instance;
  }

  /**
   * Logger comes from BaseViewModel2, then ApiService, ForumCacheRepository and Translator through
   * the adapter's own injector.
   */
  private SearchThreadsViewModelAdapter injectSearchThreadsViewModelAdapter(
      SearchThreadsViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    SearchThreadsViewModelAdapter_MembersInjector.injectRestClientKN(
        instance, apiServiceProvider.get());
    SearchThreadsViewModelAdapter_MembersInjector.injectDatabaseKN(
        instance, forumCacheRepositoryProvider.get());
    SearchThreadsViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    return instance;
  }

  /**
   * Nine members in total. App, settings, OptionsRepository, Translator, ApiService, RemoteApi,
   * ThreadActionListener and OperatingSystemTask are added to Logger. Because RemoteApi and
   * ApiService share a cache, whichever is requested first also creates their common inputs.
   */
  private LoginRegisterViewModelAdapter injectLoginRegisterViewModelAdapter(
      LoginRegisterViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    LoginRegisterViewModelAdapter_MembersInjector.injectApplication(instance, appProvider.get());
    LoginRegisterViewModelAdapter_MembersInjector.injectSettingsRepositoryKN(
        instance, settingsRepositoryProvider.get());
    LoginRegisterViewModelAdapter_MembersInjector.injectOptionsRepositoryKN(
        instance, optionsRepositoryProvider.get());
    LoginRegisterViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    LoginRegisterViewModelAdapter_MembersInjector.injectRestClientKN(
        instance, apiServiceProvider.get());
    LoginRegisterViewModelAdapter_MembersInjector.injectRepository(
        instance, remoteApiProvider.get());
    LoginRegisterViewModelAdapter_MembersInjector.injectWorkerHelperKN(
        instance, threadActionListenerProvider.get());
    LoginRegisterViewModelAdapter_MembersInjector.injectFcmTokenHelper(
        instance, operatingSystemTaskProvider.get());
    return instance;
  }

  /**
   * Adds RemoteApi, ForumCacheRepository, ApiService, ThreadActionListener and Translator after
   * Logger.
   */
  private ConversationMessagesViewModelAdapter injectConversationMessagesViewModelAdapter(
      ConversationMessagesViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    ConversationMessagesViewModelAdapter_MembersInjector.injectRepository(
        instance, remoteApiProvider.get());
    ConversationMessagesViewModelAdapter_MembersInjector.injectDatabaseKN(
        instance, forumCacheRepositoryProvider.get());
    ConversationMessagesViewModelAdapter_MembersInjector.injectRestClient(
        instance, apiServiceProvider.get());
    ConversationMessagesViewModelAdapter_MembersInjector.injectWorkerHelperKN(
        instance, threadActionListenerProvider.get());
    ConversationMessagesViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    return instance;
  }

  /**
   * The same FileStorage instance is passed to both injectFileHelperKN and injectImageCompressor,
   * so those two members refer to one object. MediaSelectionValidator is used here and in the
   * thread-and-post view model.
   */
  private CreateConversationViewModelAdapter injectCreateConversationViewModelAdapter(
      CreateConversationViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    CreateConversationViewModelAdapter_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    CreateConversationViewModelAdapter_MembersInjector.injectRestClientKN(
        instance, apiServiceProvider.get());
    CreateConversationViewModelAdapter_MembersInjector.injectDatabaseKN(
        instance, forumCacheRepositoryProvider.get());
    CreateConversationViewModelAdapter_MembersInjector.injectFileHelperKN(
        instance, fileStorageProvider.get());
    CreateConversationViewModelAdapter_MembersInjector.injectAttachmentValidator(
        instance, mediaSelectionValidatorProvider.get());
    CreateConversationViewModelAdapter_MembersInjector.injectImageCompressor(
        instance, fileStorageProvider.get());
    CreateConversationViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    return instance;
  }

  /**
   * Adds settings, ForumCacheRepository, ApiService and Translator after Logger.
   */
  private ConversationsListViewModelAdapter injectConversationsListViewModelAdapter(
      ConversationsListViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    ConversationsListViewModelAdapter_MembersInjector.injectISettingsRepository(
        instance, settingsRepositoryProvider.get());
    ConversationsListViewModelAdapter_MembersInjector.injectDatabaseKN(
        instance, forumCacheRepositoryProvider.get());
    ConversationsListViewModelAdapter_MembersInjector.injectRestclientKN(
        instance, apiServiceProvider.get());
    ConversationsListViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    return instance;
  }

  /**
   * Same four additions as the conversations-list adapter, in a different order.
   */
  private ThreadListViewModelAdapter injectThreadListViewModelAdapter(
      ThreadListViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    ThreadListViewModelAdapter_MembersInjector.injectDatabaseKN(
        instance, forumCacheRepositoryProvider.get());
    ThreadListViewModelAdapter_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    ThreadListViewModelAdapter_MembersInjector.injectRestClientKN(
        instance, apiServiceProvider.get());
    ThreadListViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    return instance;
  }

  /**
   * Like the thread-list adapter, plus ThreadActionListener.
   */
  private PostListViewModelAdapter injectPostListViewModelAdapter(PostListViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    PostListViewModelAdapter_MembersInjector.injectDatabaseKN(
        instance, forumCacheRepositoryProvider.get());
    PostListViewModelAdapter_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    PostListViewModelAdapter_MembersInjector.injectRestClientKN(
        instance, apiServiceProvider.get());
    PostListViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    PostListViewModelAdapter_MembersInjector.injectWorkerHelperKN(
        instance, threadActionListenerProvider.get());
    return instance;
  }

  /**
   * Adds settings, ForumCacheRepository and Translator. It receives no network client directly.
   */
  private SettingsViewModelAdapter injectSettingsViewModelAdapter(SettingsViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    SettingsViewModelAdapter_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    SettingsViewModelAdapter_MembersInjector.injectDatabase(
        instance, forumCacheRepositoryProvider.get());
    SettingsViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    return instance;
  }

  /**
   * Receives App directly, plus settings, ForumCacheRepository, RemoteApi and Translator.
   */
  private LogoutViewModelAdapter injectLogoutViewModelAdapter(LogoutViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    LogoutViewModelAdapter_MembersInjector.injectApplication(instance, appProvider.get());
    LogoutViewModelAdapter_MembersInjector.injectSettingsRepositoryKN(
        instance, settingsRepositoryProvider.get());
    LogoutViewModelAdapter_MembersInjector.injectDatabaseKN(
        instance, forumCacheRepositoryProvider.get());
    LogoutViewModelAdapter_MembersInjector.injectRepository(instance, remoteApiProvider.get());
    LogoutViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    return instance;
  }

  /**
   * Passes FileStorage as injectImageCompresso together with MediaSelectionValidator, settings,
   * ApiService, cache and Translator.
   */
  private CreateThreadAndPostViewModelAdapter injectCreateThreadAndPostViewModelAdapter(
      CreateThreadAndPostViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    CreateThreadAndPostViewModelAdapter_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    CreateThreadAndPostViewModelAdapter_MembersInjector.injectRestClientKN(
        instance, apiServiceProvider.get());
    CreateThreadAndPostViewModelAdapter_MembersInjector.injectDatabaseKN(
        instance, forumCacheRepositoryProvider.get());
    CreateThreadAndPostViewModelAdapter_MembersInjector.injectAttachmentValidator(
        instance, mediaSelectionValidatorProvider.get());
    CreateThreadAndPostViewModelAdapter_MembersInjector.injectImageCompresso(
        instance, fileStorageProvider.get());
    CreateThreadAndPostViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    return instance;
  }

  /**
   * Adds cache, settings, ApiService, RemoteApi and Translator.
   */
  private AlertsViewModelAdapter injectAlertsViewModelAdapter(AlertsViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    AlertsViewModelAdapter_MembersInjector.injectDatabaseKN(
        instance, forumCacheRepositoryProvider.get());
    AlertsViewModelAdapter_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    AlertsViewModelAdapter_MembersInjector.injectRestClientKN(
        instance, apiServiceProvider.get());
    AlertsViewModelAdapter_MembersInjector.injectRepositoryKN(instance, remoteApiProvider.get());
    AlertsViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    return instance;
  }

  /**
   * The one ApiService instance is handed to two members, injectRestclientKN and
   * injectRestClientKN, so both names refer to the same client.
   */
  private ForumDetailViewModelAdapter injectForumDetailViewModelAdapter(
      ForumDetailViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    ForumDetailViewModelAdapter_MembersInjector.injectDatabaseKN(
        instance, forumCacheRepositoryProvider.get());
    ForumDetailViewModelAdapter_MembersInjector.injectRestclientKN(
        instance, apiServiceProvider.get());
    ForumDetailViewModelAdapter_MembersInjector.injectRestClientKN(
        instance, apiServiceProvider.get());
    ForumDetailViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    ForumDetailViewModelAdapter_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    ForumDetailViewModelAdapter_MembersInjector.injectRepository(
        instance, remoteApiProvider.get());
    return instance;
  }

  /**
   * Adds cache, RemoteApi, settings, ApiService and Translator.
   */
  private ForumListViewModelAdapter injectForumListViewModelAdapter(
      ForumListViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    ForumListViewModelAdapter_MembersInjector.injectDatabaseKN(
        instance, forumCacheRepositoryProvider.get());
    ForumListViewModelAdapter_MembersInjector.injectRepository(
        instance, remoteApiProvider.get());
    ForumListViewModelAdapter_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    ForumListViewModelAdapter_MembersInjector.injectRestClientKN(
        instance, apiServiceProvider.get());
    ForumListViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    return instance;
  }

  /**
   * Receives App directly along with ApiService, settings and Translator.
   */
  private SearchUsersViewModelAdapter injectSearchUsersViewModelAdapter(
      SearchUsersViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    SearchUsersViewModelAdapter_MembersInjector.injectApplication(instance, appProvider.get());
    SearchUsersViewModelAdapter_MembersInjector.injectRestClientKN(
        instance, apiServiceProvider.get());
    SearchUsersViewModelAdapter_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    SearchUsersViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    return instance;
  }

  /**
   * A custom view with no base injector. It receives OkHttpClientProvider, AttachmentLocator,
   * settings, Translator and GlobalVariables.
   */
  private SelfHostedVideoPlayer injectSelfHostedVideoPlayer(SelfHostedVideoPlayer instance) {
    SelfHostedVideoPlayerInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    SelfHostedVideoPlayerInjector.injectOkHttpClientProvider(
        instance, okHttpClientProviderProvider.get());
    SelfHostedVideoPlayerInjector.injectTranslator(instance, translatorProvider.get());
    SelfHostedVideoPlayerInjector.injectGlobalVariables(
        instance, globalVariablesProvider.get());
    SelfHostedVideoPlayerInjector.injectAttachmentLocator(
        instance, attachmentLocatorProvider.get());
    return instance;
  }

  /**
   * Like the video player, but with DisplayHelper in place of OkHttpClientProvider.
   */
  private AttachmentView injectAttachmentView(AttachmentView instance) {
    AttachmentViewInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    AttachmentViewInjector.injectTranslator(instance, translatorProvider.get());
    AttachmentViewInjector.injectGlobalVariables(
        instance, globalVariablesProvider.get());
    AttachmentViewInjector.injectAttachmentLocator(
        instance, attachmentLocatorProvider.get());
    AttachmentViewInjector.injectDisplayHelper(instance, displayHelperProvider.get());
    return instance;
  }

  /**
   * Adds settings, ForumCacheRepository and Translator after Logger.
   */
  private CheckUserPermissionViewModelAdapter injectCheckUserPermissionViewModelAdapter(
      CheckUserPermissionViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    CheckUserPermissionViewModelAdapter_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    CheckUserPermissionViewModelAdapter_MembersInjector.injectDatabase(
        instance, forumCacheRepositoryProvider.get());
    CheckUserPermissionViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    return instance;
  }

  /**
   * Base members plus OkHttpClientProvider. JsonConverter goes in twice: once through the base
   * injector and once as injectHelper.
   */
  private FullScreenImageActivity injectFullScreenImageActivity(FullScreenImageActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    FullScreenImageActivityMembersInjector.injectOkHttpClientProvider(
        instance, okHttpClientProviderProvider.get());
    FullScreenImageActivityMembersInjector.injectHelper(instance, jsonConverterProvider.get());
    return instance;
  }

  /**
   * Settings, Translator, GlobalVariables and DisplayHelper are set through
   * SliceImageContainerInjector on an AttachmentImageView.
   */
  private AttachmentImageView injectSliceImageContainer(AttachmentImageView instance) {
    SliceImageContainerInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    SliceImageContainerInjector.injectTranslator(instance, translatorProvider.get());
    SliceImageContainerInjector.injectGlobalVariables(
        instance, globalVariablesProvider.get());
    SliceImageContainerInjector.injectDisplayHelper(instance, displayHelperProvider.get());
    return instance;
  }

  /**
   * Base members plus JsonConverter as injectHelper.
   */
  private FullScreenSelfHostedVideoActivity injectFullScreenSelfHostedVideoActivity(
      FullScreenSelfHostedVideoActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    FullScreenSelfHostedVideoActivityMembersInjector.injectHelper(
        instance, jsonConverterProvider.get());
    return instance;
  }

  /**
   * Base activity members only.
   */
  private FullScreenSelfYoutubeVideoActivity injectFullScreenSelfYoutubeVideoActivity(
      FullScreenSelfYoutubeVideoActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    return instance;
  }

  /**
   * Thirteen members including Logger, the most of any target in this component. On a fresh
   * component this one call can create nearly the whole graph, including the ads chain through
   * AdsRepository and AdmobGeneralHelper.
   */
  private SplashViewModelAdapter injectSplashViewModelAdapter(SplashViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    SplashViewModelAdapter_MembersInjector.injectRepositoryKN(instance, remoteApiProvider.get());
    SplashViewModelAdapter_MembersInjector.injectAdRepositoryKN(
        instance, adsRepositoryProvider.get());
    SplashViewModelAdapter_MembersInjector.injectSettingsRepository(
        instance, settingsRepositoryProvider.get());
    SplashViewModelAdapter_MembersInjector.injectWorkerHelperKN(
        instance, threadActionListenerProvider.get());
    SplashViewModelAdapter_MembersInjector.injectAnalyticsHelper(
        instance, analyticsTrackerProvider.get());
    SplashViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    SplashViewModelAdapter_MembersInjector.injectOptionsRepositoryKN(
        instance, optionsRepositoryProvider.get());
    SplashViewModelAdapter_MembersInjector.injectGlobalVariablesKN(
        instance, globalVariablesProvider.get());
    SplashViewModelAdapter_MembersInjector.injectToolsKN(instance, statusProviderProvider.get());
    SplashViewModelAdapter_MembersInjector.injectCrashlyticsKN(
        instance, exceptionListenerProvider.get());
    SplashViewModelAdapter_MembersInjector.injectAdmobGeneralHelper(
        instance, admobGeneralHelperProvider.get());
    SplashViewModelAdapter_MembersInjector.injectFileHelperKN(
        instance, fileStorageProvider.get());
    return instance;
  }

  /**
   * Base members plus OkHttpClientProvider, JsonConverter as injectSecondHelper, ApiService and
   * FileStorage as injectFirstHelper.
   */
  private FullScreenAttachmentActivity injectFullScreenAttachmentActivity(
      FullScreenAttachmentActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    FullScreenAttachmentActivityMembersInjector.injectOkHttpClientProvider(
        instance, okHttpClientProviderProvider.get());
    FullScreenAttachmentActivityMembersInjector.injectSecondHelper(
        instance, jsonConverterProvider.get());
    FullScreenAttachmentActivityMembersInjector.injectRestClient(
        instance, apiServiceProvider.get());
    FullScreenAttachmentActivityMembersInjector.injectFirstHelper(
        instance, fileStorageProvider.get());
    return instance;
  }

  /**
   * Base activity members only.
   */
  private ReportPostActivity injectReportPostActivity(ReportPostActivity instance) {
    BaseActivityInjector.injectLogger(instance, loggerProvider.get());
    BaseActivityInjector.injectTranslator(instance, translatorProvider.get());
    BaseActivityInjector.injectNavigator(instance, activityNavigatorProvider.get());
    BaseActivityInjector.injectJsonConverter(instance, jsonConverterProvider.get());
    BaseActivityInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    BaseActivityInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivityInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    return instance;
  }

  /**
   * Besides Logger, only ApiService and Translator.
   */
  private ReportPostViewModelAdapter injectReportPostViewModelAdapter(
      ReportPostViewModelAdapter instance) {
    BaseViewModel2.injectLogger(instance, loggerProvider.get());
    ReportPostViewModelAdapter_MembersInjector.injectRestClientKN(instance, apiServiceProvider.get());
    ReportPostViewModelAdapter_MembersInjector.injectLanguageRepositoryKN(
        instance, translatorProvider.get());
    return instance;
  }

  /**
   * Collects the modules before the component exists. Only build() creates a DaggerAppComponent,
   * and the Builder instance can be discarded afterwards.
   */
  public static final class Builder {
    private AppModule appModule;

    private HelperModule helperModule;

    private Builder() {
    }

    /**
     * Example: builder().appModule(m).build() finds helperModule null, substitutes new
     * HelperModule() and constructs the component. Omitting appModule makes
     * checkBuilderRequirement throw IllegalStateException before anything is constructed.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if(helperModule == null) {
        this.helperModule = new HelperModule();
      }
      return new DaggerAppComponent(appModule, helperModule);
    }

    /**
     * Rejects null at once with a NullPointerException, so a missing module is reported at this
     * call rather than inside build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional; if it is never called, build() uses a default HelperModule. A null argument still
     * throws here.
     */
    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder viewModelModule(ViewModelModule viewModelModule) {
      // The module is discarded, but a null argument still throws NullPointerException through
      // checkNotNull.
      Preconditions.checkNotNull(viewModelModule);
      return this;
    }
  }
}
