/*
 * Injects an AlertsViewModelAdapter's dependencies from six javax.inject Providers. The
 * constructor, or create, captures the providers. injectMembers then pulls one value from each,
 * passing the logger to BaseViewModel2.injectLogger and the others to the static setters here,
 * which write straight to the instance's fields. The static setters can also be called alone to
 * set a single field.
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

public final class AlertsViewModelAdapter_MembersInjector implements MembersInjector<AlertsViewModelAdapter> {
  /**
   * The fields hold providers, not values, so each injectMembers call asks them again; whether
   * that yields a new object depends on how each provider is bound.
   */
  private final Provider<Logger> rlogKNProvider;

  private final Provider<ForumCacheRepository> databaseKNProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ApiService> restClientKNProvider;

  private final Provider<RemoteApi> repositoryKNProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  /**
   * Stores the six providers without calling them, so nothing is resolved until injectMembers
   * runs.
   */
  public AlertsViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> restClientKNProvider, Provider<RemoteApi> repositoryKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.databaseKNProvider = databaseKNProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.restClientKNProvider = restClientKNProvider;
    this.repositoryKNProvider = repositoryKNProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<AlertsViewModelAdapter> create(
      Provider<Logger> rlogKNProvider, Provider<ForumCacheRepository> databaseKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> restClientKNProvider, Provider<RemoteApi> repositoryKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    return new AlertsViewModelAdapter_MembersInjector(rlogKNProvider, databaseKNProvider, settingsRepositoryProvider, restClientKNProvider, repositoryKNProvider, languageRepositoryKNProvider);
  }

  /**
   * Each static setter overwrites its field with the argument, null included, and touches no other
   * member.
   */
  public static void injectDatabaseKN(AlertsViewModelAdapter instance,
      ForumCacheRepository databaseKN) {
    instance.databaseKN = databaseKN;
  }

  public static void injectLanguageRepositoryKN(AlertsViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }

  public static void injectRepositoryKN(AlertsViewModelAdapter instance,
      RemoteApi repositoryKN) {
    instance.repositoryKN = repositoryKN;
  }

  public static void injectRestClientKN(AlertsViewModelAdapter instance, ApiService restClientKN) {
    instance.restClientKN = restClientKN;
  }

  public static void injectSettingsRepository(AlertsViewModelAdapter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  @Override
  public void injectMembers(AlertsViewModelAdapter instance) {
    // The logger is set first, through BaseViewModel2, before the fields declared on the adapter
    // itself.
    BaseViewModel2.injectLogger(instance, rlogKNProvider.get());
    // The providers are queried one at a time in this order; if a get call throws, the fields
    // after it stay unset.
    injectDatabaseKN(instance, databaseKNProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectRestClientKN(instance, restClientKNProvider.get());
    injectRepositoryKN(instance, repositoryKNProvider.get());
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
  }
}
