/*
 * Wires thirteen dependencies into a SplashViewModelAdapter when its Dagger component calls
 * injectMembers. Construction only records one provider per dependency. Injection then walks
 * through them in a fixed order, calling get() on each and handing the value to a static setter
 * that writes the matching field. The logger is the one exception, going through BaseViewModel2's
 * setter rather than one declared here. The twelve local setters are public and static, so code
 * holding a value can set one field on an existing adapter without a provider.
 */
package com.ralvanix.xfnativeclient.viewmodel;

import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener;
import com.ralvanix.xfnativeclient.sharedcode.helpers.AnalyticsTracker;
import com.ralvanix.xfnativeclient.sharedcode.helpers.ExceptionListener;
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.helpers.StatusProvider;

import dagger.MembersInjector;

import admob.AdmobGeneralHelper;
import globals.GlobalVariables;
import app.prefs.AdsRepository;
import app.prefs.OptionsRepository;
import app.prefs.RemoteApi;
import app.prefs.SettingsRepository;
import app.prefs.Translator;

import javax.inject.Provider;

public final class SplashViewModelAdapter_MembersInjector implements MembersInjector<SplashViewModelAdapter> {
  /**
   * This provider feeds the base-class logger setter; unlike the other twelve, it has no matching
   * local setter.
   */
  private final Provider<Logger> rlogKNProvider;

  /**
   * This and the providers below each map to exactly one adapter field; a field name is this
   * provider's name without the Provider suffix.
   */
  private final Provider<RemoteApi> repositoryKNProvider;

  private final Provider<AdsRepository> adRepositoryKNProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ThreadActionListener> workerHelperKNProvider;

  private final Provider<AnalyticsTracker> analyticsHelperProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  private final Provider<OptionsRepository> optionsRepositoryKNProvider;

  private final Provider<GlobalVariables> globalVariablesKNProvider;

  private final Provider<StatusProvider> toolsKNProvider;

  private final Provider<ExceptionListener> crashlyticsKNProvider;

  private final Provider<AdmobGeneralHelper> admobGeneralHelperProvider;

  private final Provider<FileStorage> fileHelperKNProvider;

  public SplashViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<RemoteApi> repositoryKNProvider, Provider<AdsRepository> adRepositoryKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ThreadActionListener> workerHelperKNProvider,
      Provider<AnalyticsTracker> analyticsHelperProvider,
      Provider<Translator> languageRepositoryKNProvider,
      Provider<OptionsRepository> optionsRepositoryKNProvider,
      Provider<GlobalVariables> globalVariablesKNProvider, Provider<StatusProvider> toolsKNProvider,
      Provider<ExceptionListener> crashlyticsKNProvider,
      Provider<AdmobGeneralHelper> admobGeneralHelperProvider,
      Provider<FileStorage> fileHelperKNProvider) {
    // Only stores references; no provider is asked for a value until injectMembers. Every
    // parameter has a distinct type argument, so a swapped pair is a compile error rather than a
    // silent mis-wiring.
    this.rlogKNProvider = rlogKNProvider;
    this.repositoryKNProvider = repositoryKNProvider;
    this.adRepositoryKNProvider = adRepositoryKNProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.workerHelperKNProvider = workerHelperKNProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
    this.optionsRepositoryKNProvider = optionsRepositoryKNProvider;
    this.globalVariablesKNProvider = globalVariablesKNProvider;
    this.toolsKNProvider = toolsKNProvider;
    this.crashlyticsKNProvider = crashlyticsKNProvider;
    this.admobGeneralHelperProvider = admobGeneralHelperProvider;
    this.fileHelperKNProvider = fileHelperKNProvider;
  }

  public static MembersInjector<SplashViewModelAdapter> create(Provider<Logger> rlogKNProvider,
      Provider<RemoteApi> repositoryKNProvider, Provider<AdsRepository> adRepositoryKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ThreadActionListener> workerHelperKNProvider,
      Provider<AnalyticsTracker> analyticsHelperProvider,
      Provider<Translator> languageRepositoryKNProvider,
      Provider<OptionsRepository> optionsRepositoryKNProvider,
      Provider<GlobalVariables> globalVariablesKNProvider, Provider<StatusProvider> toolsKNProvider,
      Provider<ExceptionListener> crashlyticsKNProvider,
      Provider<AdmobGeneralHelper> admobGeneralHelperProvider,
      Provider<FileStorage> fileHelperKNProvider) {
    // Forwards all thirteen providers unchanged, in the constructor's parameter order.
    return new SplashViewModelAdapter_MembersInjector(rlogKNProvider, repositoryKNProvider, adRepositoryKNProvider, settingsRepositoryProvider, workerHelperKNProvider, analyticsHelperProvider, languageRepositoryKNProvider, optionsRepositoryKNProvider, globalVariablesKNProvider, toolsKNProvider, crashlyticsKNProvider, admobGeneralHelperProvider, fileHelperKNProvider);
  }

  public static void injectAdRepositoryKN(SplashViewModelAdapter instance,
      AdsRepository adRepositoryKN) {
    // Assigns the field directly, with no null check. The adapter field must stay non-private and
    // visible within this package for this write to compile.
    instance.adRepositoryKN = adRepositoryKN;
  }

  public static void injectAdmobGeneralHelper(SplashViewModelAdapter instance,
      AdmobGeneralHelper admobGeneralHelper) {
    // Like every setter here, this can be called again later to replace the value; nothing
    // prevents overwriting.
    instance.admobGeneralHelper = admobGeneralHelper;
  }

  public static void injectAnalyticsHelper(SplashViewModelAdapter instance,
      AnalyticsTracker analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectCrashlyticsKN(SplashViewModelAdapter instance,
      ExceptionListener crashlyticsKN) {
    instance.crashlyticsKN = crashlyticsKN;
  }

  public static void injectFileHelperKN(SplashViewModelAdapter instance,
      FileStorage fileHelperKN) {
    instance.fileHelperKN = fileHelperKN;
  }

  public static void injectGlobalVariablesKN(SplashViewModelAdapter instance,
      GlobalVariables globalVariablesKN) {
    // Stores whatever instance the caller passes. Whether separate injections share one instance
    // depends on how the component scopes its provider.
    instance.globalVariablesKN = globalVariablesKN;
  }

  public static void injectLanguageRepositoryKN(SplashViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }

  public static void injectOptionsRepositoryKN(SplashViewModelAdapter instance,
      OptionsRepository optionsRepositoryKN) {
    instance.optionsRepositoryKN = optionsRepositoryKN;
  }

  public static void injectRepositoryKN(SplashViewModelAdapter instance,
      RemoteApi repositoryKN) {
    instance.repositoryKN = repositoryKN;
  }

  public static void injectSettingsRepository(SplashViewModelAdapter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectToolsKN(SplashViewModelAdapter instance, StatusProvider toolsKN) {
    // Same direct-write pattern as the other setters; the only difference is that its parameters
    // fit on one line.
    instance.toolsKN = toolsKN;
  }

  public static void injectWorkerHelperKN(SplashViewModelAdapter instance,
      ThreadActionListener workerHelperKN) {
    instance.workerHelperKN = workerHelperKN;
  }

  @Override
  public void injectMembers(SplashViewModelAdapter instance) {
    // The logger is injected before anything else. The other twelve follow in the constructor's
    // parameter order.
    BaseViewModel2.injectLogger(instance, rlogKNProvider.get());
    // Each get() runs in sequence. If any provider throws, the fields already written stay set,
    // and those after it keep their prior values.
    injectRepositoryKN(instance, repositoryKNProvider.get());
    injectAdRepositoryKN(instance, adRepositoryKNProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectWorkerHelperKN(instance, workerHelperKNProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    // Order matters only for side effects inside the providers' get(); the assignments themselves
    // do not depend on one another.
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
    injectOptionsRepositoryKN(instance, optionsRepositoryKNProvider.get());
    injectGlobalVariablesKN(instance, globalVariablesKNProvider.get());
    injectToolsKN(instance, toolsKNProvider.get());
    injectCrashlyticsKN(instance, crashlyticsKNProvider.get());
    injectAdmobGeneralHelper(instance, admobGeneralHelperProvider.get());
    // Last of the thirteen writes. Calling injectMembers a second time re-runs every get() and
    // overwrites all thirteen fields.
    injectFileHelperKN(instance, fileHelperKNProvider.get());
  }
}
