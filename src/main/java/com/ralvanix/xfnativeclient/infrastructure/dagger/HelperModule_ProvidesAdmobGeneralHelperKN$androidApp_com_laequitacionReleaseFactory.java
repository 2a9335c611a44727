/*
 * Produces an AdmobGeneralHelper for the graph from an AdsRepository and a SettingsRepository,
 * both taken from providers handed in at construction. get() resolves the two repositories and
 * delegates to HelperModule's providing method through the static helper, which also enforces a
 * non-null result. Nothing is cached here, so each get() calls the module method again unless
 * whoever holds this factory caches the result.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import admob.AdmobGeneralHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.SettingsRepository;

import javax.inject.Provider;

import app.prefs.AdsRepository;

public final class HelperModule_ProvidesAdmobGeneralHelperKN$androidApp_com_laequitacionReleaseFactory implements Factory<AdmobGeneralHelper> {
  private final HelperModule module;

  /**
   * Held as providers rather than instances, so the repositories are looked up only when get()
   * runs, not when the factory is created.
   */
  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public HelperModule_ProvidesAdmobGeneralHelperKN$androidApp_com_laequitacionReleaseFactory(
      HelperModule module, Provider<AdsRepository> adsRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AdmobGeneralHelper get() {
    return providesAdmobGeneralHelperKN$androidApp_com_laequitacionRelease(module, adsRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static HelperModule_ProvidesAdmobGeneralHelperKN$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<AdsRepository> adsRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new HelperModule_ProvidesAdmobGeneralHelperKN$androidApp_com_laequitacionReleaseFactory(module, adsRepositoryProvider, settingsRepositoryProvider);
  }

  public static AdmobGeneralHelper providesAdmobGeneralHelperKN$androidApp_com_laequitacionRelease(
      HelperModule instance, AdsRepository adsRepository,
      SettingsRepository settingsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesAdmobGeneralHelperKN$androidApp_com_laequitacionRelease(adsRepository, settingsRepository));
  }
}
