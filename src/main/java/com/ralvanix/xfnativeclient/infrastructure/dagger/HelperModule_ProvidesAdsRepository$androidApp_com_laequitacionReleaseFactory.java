/*
 * Supplies AdsRepository instances built from a forum cache repository, a logger and an
 * ApiService, all obtained through providers given at construction. get() resolves the three in
 * that order and passes them to HelperModule's providing method; the static helper turns a null
 * result into a NullPointerException. The factory stores nothing, so each get() calls the module
 * method again.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.AdsRepository;

import javax.inject.Provider;

import app.cache.ForumCacheRepository;

public final class HelperModule_ProvidesAdsRepository$androidApp_com_laequitacionReleaseFactory implements Factory<AdsRepository> {
  private final HelperModule module;

  private final Provider<ForumCacheRepository> forumCacheRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The providers are only stored here, so creating the factory does not yet build the cache
   * repository, logger or API service.
   */
  public HelperModule_ProvidesAdsRepository$androidApp_com_laequitacionReleaseFactory(
      HelperModule module, Provider<ForumCacheRepository> forumCacheRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.forumCacheRepositoryProvider = forumCacheRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdsRepository get() {
    return providesAdsRepository$androidApp_com_laequitacionRelease(module, forumCacheRepositoryProvider.get(), loggerProvider.get(), apiServiceProvider.get());
  }

  public static HelperModule_ProvidesAdsRepository$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<ForumCacheRepository> forumCacheRepositoryProvider,
      Provider<Logger> loggerProvider, Provider<ApiService> apiServiceProvider) {
    return new HelperModule_ProvidesAdsRepository$androidApp_com_laequitacionReleaseFactory(module, forumCacheRepositoryProvider, loggerProvider, apiServiceProvider);
  }

  /**
   * Callable directly with ready instances, bypassing the providers entirely.
   */
  public static AdsRepository providesAdsRepository$androidApp_com_laequitacionRelease(
      HelperModule instance, ForumCacheRepository forumCacheRepository, Logger logger,
      ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.providesAdsRepository$androidApp_com_laequitacionRelease(forumCacheRepository, logger, apiService));
  }
}
