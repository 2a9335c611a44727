/*
 * Supplies a Translator that HelperModule builds from four collaborators: a SettingsRepository, a
 * ForumCacheRepository, a Logger and an ApiService. Each get call pulls one instance from every
 * provider and passes them on in that order, so the module receives the settings first, then the
 * cache, the logger and the API client. The factory keeps no result, and the static method lets
 * callers that already hold the four objects skip the providers.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.SettingsRepository;
import app.prefs.Translator;

import javax.inject.Provider;

import app.cache.ForumCacheRepository;

public final class HelperModule_ProvidesLanguageHelper$androidApp_com_laequitacionReleaseFactory implements Factory<Translator> {
  private final HelperModule module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ForumCacheRepository> databaseProvider;

  private final Provider<Logger> rlogKNProvider;

  private final Provider<ApiService> restClientKNProvider;

  /**
   * Only stores the references; a null provider shows up later as a NullPointerException inside
   * get.
   */
  public HelperModule_ProvidesLanguageHelper$androidApp_com_laequitacionReleaseFactory(HelperModule module, Provider<SettingsRepository> settingsRepositoryProvider, Provider<ForumCacheRepository> databaseProvider, Provider<Logger> rlogKNProvider, Provider<ApiService> restClientKNProvider) {  
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.rlogKNProvider = rlogKNProvider;
    this.restClientKNProvider = restClientKNProvider;
  }

  @Override
  public Translator get() {  
    // Java evaluates the four provider calls left to right, so if one of them throws, the
    // providers after it are not asked and no Translator is built.
    return providesLanguageHelper$androidApp_com_laequitacionRelease(module, settingsRepositoryProvider.get(), databaseProvider.get(), rlogKNProvider.get(), restClientKNProvider.get());
  }

  public static HelperModule_ProvidesLanguageHelper$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<SettingsRepository> settingsRepositoryProvider, Provider<ForumCacheRepository> databaseProvider, Provider<Logger> rlogKNProvider, Provider<ApiService> restClientKNProvider) {
    return new HelperModule_ProvidesLanguageHelper$androidApp_com_laequitacionReleaseFactory(module, settingsRepositoryProvider, databaseProvider, rlogKNProvider, restClientKNProvider);
  }

  public static Translator providesLanguageHelper$androidApp_com_laequitacionRelease(
      HelperModule instance, SettingsRepository settingsRepository, ForumCacheRepository database, Logger logger, ApiService api) {  
    return Preconditions.checkNotNullFromProvides(instance.providesLanguageHelper$androidApp_com_laequitacionRelease(settingsRepository, database, logger, api));
  }
}
