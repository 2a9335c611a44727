/*
 * Builds the AnalyticsTracker binding from the App and the SettingsRepository by delegating to
 * HelperModule. Both dependencies are held as providers and resolved on each get(), App first,
 * then settings. The result is not cached here, so whether one tracker is shared depends on how
 * the holder of this factory scopes it.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.sharedcode.helpers.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.SettingsRepository;

import javax.inject.Provider;

public final class HelperModule_ProvidesAnalyticsHelper$androidApp_com_laequitacionReleaseFactory implements Factory<AnalyticsTracker> {
  private final HelperModule module;

  private final Provider<App> appProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public HelperModule_ProvidesAnalyticsHelper$androidApp_com_laequitacionReleaseFactory(
      HelperModule module, Provider<App> appProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return providesAnalyticsHelper$androidApp_com_laequitacionRelease(module, appProvider.get(), settingsRepositoryProvider.get());
  }

  public static HelperModule_ProvidesAnalyticsHelper$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<App> appProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new HelperModule_ProvidesAnalyticsHelper$androidApp_com_laequitacionReleaseFactory(module, appProvider, settingsRepositoryProvider);
  }

  public static AnalyticsTracker providesAnalyticsHelper$androidApp_com_laequitacionRelease(
      HelperModule instance, App app, SettingsRepository settingsRepository) {
    // The null check makes a module method that returns null fail at the point of injection with a
    // NullPointerException instead of leaving a null field in the target.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsHelper$androidApp_com_laequitacionRelease(app, settingsRepository));
  }
}
