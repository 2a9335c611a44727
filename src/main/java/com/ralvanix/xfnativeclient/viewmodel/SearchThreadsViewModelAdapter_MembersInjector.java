/*
 * Fills the dependency fields of an existing SearchThreadsViewModelAdapter, as a Dagger
 * MembersInjector. Four providers are stored at construction and read only when injectMembers
 * runs. The logger goes first into the BaseViewModel2 field through that class's static setter.
 * Then the REST client, forum cache and translator are written by static methods that can also set
 * one field alone.
 */
package com.ralvanix.xfnativeclient.viewmodel;

import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.MembersInjector;

import app.prefs.Translator;

import javax.inject.Provider;

import app.cache.ForumCacheRepository;

public final class SearchThreadsViewModelAdapter_MembersInjector implements MembersInjector<SearchThreadsViewModelAdapter> {
  private final Provider<Logger> rlogKNProvider;

  /**
   * Supplies the ApiService kept in restClientKN.
   */
  private final Provider<ApiService> restClientKNProvider;

  private final Provider<ForumCacheRepository> databaseKNProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  /**
   * Keeps the providers without calling them, so no dependency is resolved until an instance is
   * injected.
   */
  public SearchThreadsViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.restClientKNProvider = restClientKNProvider;
    this.databaseKNProvider = databaseKNProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
  }

  public static MembersInjector<SearchThreadsViewModelAdapter> create(
      Provider<Logger> rlogKNProvider, Provider<ApiService> restClientKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    return new SearchThreadsViewModelAdapter_MembersInjector(rlogKNProvider, restClientKNProvider, databaseKNProvider, languageRepositoryKNProvider);
  }

  /**
   * Base-class logger first, then the REST client, cache and translator in declaration order; a
   * throwing get() leaves the later fields unset.
   */
  @Override
  public void injectMembers(SearchThreadsViewModelAdapter instance) {
    BaseViewModel2.injectRlogKN(instance, rlogKNProvider.get());
    injectRestClientKN(instance, restClientKNProvider.get());
    injectDatabaseKN(instance, databaseKNProvider.get());
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
  }

  public static void injectRestClientKN(SearchThreadsViewModelAdapter instance,
      ApiService restClientKN) {
    instance.restClientKN = restClientKN;
  }

  /**
   * Assigns the cache repository directly; null is stored as given, and the field must be
   * non-private for this class to reach it.
   */
  public static void injectDatabaseKN(SearchThreadsViewModelAdapter instance,
      ForumCacheRepository databaseKN) {
    instance.databaseKN = databaseKN;
  }

  public static void injectLanguageRepositoryKN(SearchThreadsViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }
}
