/*
 * Produces a RemoteApi from six dependencies: a SettingsRepository, a ForumCacheRepository, an
 * ApiService, a Logger, a FileStorage and GlobalVariables. get() resolves the providers in that
 * order and hands the values, with the stored HelperModule, to the static method, which calls the
 * module and throws if it returns null. All fields are final and set once, so the factory keeps no
 * per-call state and each get() repeats the whole resolution.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import globals.GlobalVariables;

import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.RemoteApi;
import app.prefs.SettingsRepository;

import javax.inject.Provider;

import app.cache.ForumCacheRepository;

public final class HelperModule_ProvidesRepositoryKN$androidApp_com_laequitacionReleaseFactory implements Factory<RemoteApi> {
  private final HelperModule module;

  private final Provider<SettingsRepository> settingsRepositoryKNProvider;

  private final Provider<ForumCacheRepository> databaseKNProvider;

  private final Provider<ApiService> restClientKNProvider;

  private final Provider<Logger> rlogKNProvider;

  /**
   * Supplies the FileStorage value that becomes the module method's fifth argument; its position
   * here matches the fifth slot in get() and in the static method.
   */
  private final Provider<FileStorage> imageCompressorProvider;

  private final Provider<GlobalVariables> globalVariablesKNProvider;

  /**
   * Stores the module and the six providers without calling any of them, so no dependency is
   * created until get() runs.
   */
  public HelperModule_ProvidesRepositoryKN$androidApp_com_laequitacionReleaseFactory(
      HelperModule module, Provider<SettingsRepository> settingsRepositoryKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<ApiService> restClientKNProvider, Provider<Logger> rlogKNProvider,
      Provider<FileStorage> imageCompressorProvider,
      Provider<GlobalVariables> globalVariablesKNProvider) {
    this.module = module;
    this.settingsRepositoryKNProvider = settingsRepositoryKNProvider;
    this.databaseKNProvider = databaseKNProvider;
    this.restClientKNProvider = restClientKNProvider;
    this.rlogKNProvider = rlogKNProvider;
    this.imageCompressorProvider = imageCompressorProvider;
    this.globalVariablesKNProvider = globalVariablesKNProvider;
  }

  @Override
  public RemoteApi get() {
    // Providers are called left to right, SettingsRepository first and GlobalVariables last. If
    // one throws, the later ones are never called and the module method never runs.
    return providesRepositoryKN$androidApp_com_laequitacionRelease(module, settingsRepositoryKNProvider.get(), databaseKNProvider.get(), restClientKNProvider.get(), rlogKNProvider.get(), imageCompressorProvider.get(), globalVariablesKNProvider.get());
  }

  public static HelperModule_ProvidesRepositoryKN$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<SettingsRepository> settingsRepositoryKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<ApiService> restClientKNProvider, Provider<Logger> rlogKNProvider,
      Provider<FileStorage> imageCompressorProvider,
      Provider<GlobalVariables> globalVariablesKNProvider) {
    return new HelperModule_ProvidesRepositoryKN$androidApp_com_laequitacionReleaseFactory(module, settingsRepositoryKNProvider, databaseKNProvider, restClientKNProvider, rlogKNProvider, imageCompressorProvider, globalVariablesKNProvider);
  }

  /**
   * Lets code that already holds all six instances get a RemoteApi without providers. The
   * parameter order is the one the module method expects.
   */
  public static RemoteApi providesRepositoryKN$androidApp_com_laequitacionRelease(
      HelperModule instance, SettingsRepository settingsRepository, ForumCacheRepository database,
      ApiService restClient, Logger rlog, FileStorage imageCompressor,
      GlobalVariables globalVariables) {
    // A null result from the module becomes a NullPointerException here rather than propagating to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesRepositoryKN$androidApp_com_laequitacionRelease(settingsRepository, database, restClient, rlog, imageCompressor, globalVariables));
  }
}
