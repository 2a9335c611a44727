/*
 * Injects a ConversationsListViewModelAdapter's logger, settings, cache, API service and
 * translator from five javax.inject Providers. The providers are captured when the injector is
 * built. injectMembers then asks each provider for a value in turn, handing the logger to
 * BaseViewModel2.injectLogger and the rest to the static setters here, each of which writes one
 * field.
 */
package com.ralvanix.xfnativeclient.viewmodel;

import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.MembersInjector;

import app.prefs.SettingsRepository;

import javax.inject.Provider;

import app.cache.ForumCacheRepository;

import app.prefs.Translator;

public final class ConversationsListViewModelAdapter_MembersInjector implements MembersInjector<ConversationsListViewModelAdapter> {
  private final Provider<Logger> rlogKNProvider;

  /**
   * Feeds the adapter field named iSettingsRepository.
   */
  private final Provider<SettingsRepository> iSettingsRepositoryProvider;

  private final Provider<ForumCacheRepository> databaseKNProvider;

  private final Provider<ApiService> restclientKNProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  /**
   * Keeps the providers only; nothing is resolved until injectMembers is called.
   */
  public ConversationsListViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<SettingsRepository> iSettingsRepositoryProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<ApiService> restclientKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.iSettingsRepositoryProvider = iSettingsRepositoryProvider;
    this.databaseKNProvider = databaseKNProvider;
    this.restclientKNProvider = restclientKNProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
  }

  /**
   * Static factory with the constructor's parameter order.
   */
  public static MembersInjector<ConversationsListViewModelAdapter> create(
      Provider<Logger> rlogKNProvider,
      Provider<SettingsRepository> iSettingsRepositoryProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<ApiService> restclientKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    return new ConversationsListViewModelAdapter_MembersInjector(rlogKNProvider, iSettingsRepositoryProvider, databaseKNProvider, restclientKNProvider, languageRepositoryKNProvider);
  }

  public static void injectDatabaseKN(ConversationsListViewModelAdapter instance,
      ForumCacheRepository databaseKN) {
    instance.databaseKN = databaseKN;
  }

  /**
   * Assigns iSettingsRepository directly; a null argument is stored as is.
   */
  public static void injectISettingsRepository(ConversationsListViewModelAdapter instance,
      SettingsRepository iSettingsRepository) {
    instance.iSettingsRepository = iSettingsRepository;
  }

  public static void injectLanguageRepositoryKN(ConversationsListViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }

  /**
   * Stores the ApiService in the restclientKN field.
   */
  public static void injectRestclientKN(ConversationsListViewModelAdapter instance,
      ApiService restclientKN) {
    instance.restclientKN = restclientKN;
  }

  @Override
  public void injectMembers(ConversationsListViewModelAdapter instance) {
    // The logger goes in first through the base class, then the adapter's own fields.
    BaseViewModel2.injectLogger(instance, rlogKNProvider.get());
    // Every call re-queries each provider in this order; a throwing provider stops injection and
    // leaves the later fields untouched.
    injectISettingsRepository(instance, iSettingsRepositoryProvider.get());
    injectDatabaseKN(instance, databaseKNProvider.get());
    injectRestclientKN(instance, restclientKNProvider.get());
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
  }
}
