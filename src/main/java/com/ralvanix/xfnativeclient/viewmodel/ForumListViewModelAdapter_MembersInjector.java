/*
 * Fills the dependency fields of an existing ForumListViewModelAdapter, as a Dagger
 * MembersInjector. Six providers are kept at construction and only read when injectMembers runs,
 * which calls get() on each in turn. The logger is set first through BaseViewModel2's static
 * setter because that field belongs to the base type. Then the database, remote API, settings,
 * REST client and translator fields follow, each through a static inject method that can also be
 * used on its own.
 */
package com.ralvanix.xfnativeclient.viewmodel;

import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.MembersInjector;

import app.prefs.RemoteApi;
import app.prefs.SettingsRepository;
import app.prefs.Translator;

import javax.inject.Provider;

import app.cache.ForumCacheRepository;

public final class ForumListViewModelAdapter_MembersInjector implements MembersInjector<ForumListViewModelAdapter> {
  /**
   * Feeds the logger field declared by BaseViewModel2, not by this adapter.
   */
  private final Provider<Logger> rlogKNProvider;

  private final Provider<ForumCacheRepository> databaseKNProvider;

  private final Provider<RemoteApi> repositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ApiService> restClientKNProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until an instance is
   * injected.
   */
  public ForumListViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<RemoteApi> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.databaseKNProvider = databaseKNProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.restClientKNProvider = restClientKNProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
  }

  /**
   * Static factory that returns a new injector over the same six providers, in the same parameter
   * order as the constructor.
   */
  public static MembersInjector<ForumListViewModelAdapter> create(
      Provider<Logger> rlogKNProvider, Provider<ForumCacheRepository> databaseKNProvider,
      Provider<RemoteApi> repositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    return new ForumListViewModelAdapter_MembersInjector(rlogKNProvider, databaseKNProvider, repositoryProvider, settingsRepositoryProvider, restClientKNProvider, languageRepositoryKNProvider);
  }

  /**
   * Base-class logger first, then the adapter's own fields; an exception from any get() leaves the
   * later fields null.
   */
  @Override
  public void injectMembers(ForumListViewModelAdapter instance) {
    BaseViewModel2.injectRlogKN(instance, rlogKNProvider.get());
    injectDatabaseKN(instance, databaseKNProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectRestClientKN(instance, restClientKNProvider.get());
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
  }

  /**
   * Direct field write with no null check; a null argument is stored as null.
   */
  public static void injectDatabaseKN(ForumListViewModelAdapter instance,
      ForumCacheRepository databaseKN) {
    instance.databaseKN = databaseKN;
  }

  public static void injectRepository(ForumListViewModelAdapter instance,
      RemoteApi repository) {
    instance.repository = repository;
  }

  public static void injectSettingsRepository(ForumListViewModelAdapter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  /**
   * Only one ApiService field is filled here, from restClientKNProvider.
   */
  public static void injectRestClientKN(ForumListViewModelAdapter instance,
      ApiService restClientKN) {
    instance.restClientKN = restClientKN;
  }

  public static void injectLanguageRepositoryKN(ForumListViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }
}
