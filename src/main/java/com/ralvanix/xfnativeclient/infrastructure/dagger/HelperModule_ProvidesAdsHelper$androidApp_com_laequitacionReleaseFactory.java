/*
 * Assembles an AdsBannerHelper from seven dependencies: the App, settings, a post view helper, a
 * general ad helper, a logger, global variables and a display helper. Each is kept as a provider
 * and resolved only inside get(), which passes them in parameter order to HelperModule's providing
 * method through the static helper that rejects a null result. The factory holds no result, so
 * repeated get() calls repeat all seven lookups and the module call.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import admob.AdmobGeneralHelper;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper;
import com.ralvanix.xfnativeclient.helpers.PostViewHelper;
import com.ralvanix.xfnativeclient.helpers.DisplayHelper;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.SettingsRepository;

import javax.inject.Provider;

public final class HelperModule_ProvidesAdsHelper$androidApp_com_laequitacionReleaseFactory implements Factory<AdsBannerHelper> {
  private final HelperModule module;

  private final Provider<App> appProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Named renderHelperProvider but typed as a PostViewHelper provider; the module method receives
   * it as its renderHelper argument.
   */
  private final Provider<PostViewHelper> renderHelperProvider;

  private final Provider<AdmobGeneralHelper> admobGeneralHelperProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Written fully qualified because globals.GlobalVariables is not imported in this file.
   */
  private final Provider<globals.GlobalVariables> globalVariablesProvider;

  private final Provider<DisplayHelper> displayHelperProvider;

  public HelperModule_ProvidesAdsHelper$androidApp_com_laequitacionReleaseFactory(
      HelperModule module, Provider<App> appProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PostViewHelper> renderHelperProvider,
      Provider<AdmobGeneralHelper> admobGeneralHelperProvider,
      Provider<Logger> loggerProvider, Provider<globals.GlobalVariables> globalVariablesProvider,
      Provider<DisplayHelper> displayHelperProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.renderHelperProvider = renderHelperProvider;
    this.admobGeneralHelperProvider = admobGeneralHelperProvider;
    this.loggerProvider = loggerProvider;
    this.globalVariablesProvider = globalVariablesProvider;
    this.displayHelperProvider = displayHelperProvider;
  }

  @Override
  public AdsBannerHelper get() {
    // Arguments are evaluated left to right, so the App is resolved first and the display helper
    // last; a provider that throws stops the call before the module method runs.
    return providesAdsHelper$androidApp_com_laequitacionRelease(module, appProvider.get(), settingsRepositoryProvider.get(), renderHelperProvider.get(), admobGeneralHelperProvider.get(), loggerProvider.get(), globalVariablesProvider.get(), displayHelperProvider.get());
  }

  public static HelperModule_ProvidesAdsHelper$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<App> appProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PostViewHelper> renderHelperProvider,
      Provider<AdmobGeneralHelper> admobGeneralHelperProvider,
      Provider<Logger> loggerProvider, Provider<globals.GlobalVariables> globalVariablesProvider,
      Provider<DisplayHelper> displayHelperProvider) {
    return new HelperModule_ProvidesAdsHelper$androidApp_com_laequitacionReleaseFactory(module, appProvider, settingsRepositoryProvider, renderHelperProvider, admobGeneralHelperProvider, loggerProvider, globalVariablesProvider, displayHelperProvider);
  }

  public static AdsBannerHelper providesAdsHelper$androidApp_com_laequitacionRelease(
      HelperModule instance, App app, SettingsRepository settingsRepository,
      PostViewHelper renderHelper, AdmobGeneralHelper admobGeneralHelper, Logger logger,
      globals.GlobalVariables globalVariables, DisplayHelper displayHelper) {
    // The order here must match the module method's parameters, since the static helper forwards
    // them by position.
    return Preconditions.checkNotNullFromProvides(instance.providesAdsHelper$androidApp_com_laequitacionRelease(app, settingsRepository, renderHelper, admobGeneralHelper, logger, globalVariables, displayHelper));
  }
}
