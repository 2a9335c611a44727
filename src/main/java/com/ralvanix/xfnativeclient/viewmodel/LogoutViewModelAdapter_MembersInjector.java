/*
 * Fills the dependency fields of an existing LogoutViewModelAdapter, as a Dagger MembersInjector.
 * Six providers are stored at construction, and injectMembers calls get() on each only when an
 * instance is injected. The logger goes first into the base-class field through BaseViewModel2's
 * setter. The application, settings repository, forum cache, remote API and translator then go
 * into the adapter's own fields through static setters that also work one at a time.
 */
package com.ralvanix.xfnativeclient.viewmodel;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

import dagger.MembersInjector;

import app.prefs.RemoteApi;
import app.prefs.SettingsRepository;
import app.prefs.Translator;

import javax.inject.Provider;

import app.cache.ForumCacheRepository;

public final class LogoutViewModelAdapter_MembersInjector implements MembersInjector<LogoutViewModelAdapter> {
  /**
   * Feeds the logger field inherited from BaseViewModel2.
   */
  private final Provider<Logger> rlogKNProvider;

  private final Provider<App> applicationProvider;

  private final Provider<SettingsRepository> settingsRepositoryKNProvider;

  private final Provider<ForumCacheRepository> databaseKNProvider;

  private final Provider<RemoteApi> repositoryProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  /**
   * Stores the providers only; resolution waits for injectMembers.
   */
  public LogoutViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<App> applicationProvider,
      Provider<SettingsRepository> settingsRepositoryKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<RemoteApi> repositoryProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.applicationProvider = applicationProvider;
    this.settingsRepositoryKNProvider = settingsRepositoryKNProvider;
    this.databaseKNProvider = databaseKNProvider;
    this.repositoryProvider = repositoryProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
  }

  /**
   * Static factory taking the same providers, in the same order, as the constructor.
   */
  public static MembersInjector<LogoutViewModelAdapter> create(Provider<Logger> rlogKNProvider,
      Provider<App> applicationProvider,
      Provider<SettingsRepository> settingsRepositoryKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<RemoteApi> repositoryProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    return new LogoutViewModelAdapter_MembersInjector(rlogKNProvider, applicationProvider, settingsRepositoryKNProvider, databaseKNProvider, repositoryProvider, languageRepositoryKNProvider);
  }

  /**
   * The base-class field is set before the subclass fields; a throwing get() stops the sequence
   * and leaves the remaining fields unset.
   */
  @Override
  public void injectMembers(LogoutViewModelAdapter instance) {
    BaseViewModel2.injectRlogKN(instance, rlogKNProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectSettingsRepositoryKN(instance, settingsRepositoryKNProvider.get());
    injectDatabaseKN(instance, databaseKNProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
  }

  /**
   * Writes the App object straight into the field with no null check.
   */
  public static void injectApplication(LogoutViewModelAdapter instance, App application) {
    instance.application = application;
  }

  public static void injectSettingsRepositoryKN(LogoutViewModelAdapter instance,
      SettingsRepository settingsRepositoryKN) {
    instance.settingsRepositoryKN = settingsRepositoryKN;
  }

  public static void injectDatabaseKN(LogoutViewModelAdapter instance,
      ForumCacheRepository databaseKN) {
    instance.databaseKN = databaseKN;
  }

  /**
   * Assigns the RemoteApi field directly; this setter can be called on its own to replace just
   * that dependency.
   */
  public static void injectRepository(LogoutViewModelAdapter instance, RemoteApi repository) {
    instance.repository = repository;
  }

  public static void injectLanguageRepositoryKN(LogoutViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }
}
