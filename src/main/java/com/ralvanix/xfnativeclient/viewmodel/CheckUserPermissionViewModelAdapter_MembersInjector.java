/*
 * Injects a CheckUserPermissionViewModelAdapter's logger, settings, cache and translator from four
 * javax.inject Providers. The providers are captured at construction. injectMembers then pulls one
 * value from each, routing the logger through BaseViewModel2.injectLogger and the other three
 * through the static setters, each of which assigns one field.
 */
package com.ralvanix.xfnativeclient.viewmodel;

import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

import dagger.MembersInjector;

import app.prefs.Translator;
import app.prefs.SettingsRepository;

import javax.inject.Provider;

import app.cache.ForumCacheRepository;

public final class CheckUserPermissionViewModelAdapter_MembersInjector implements MembersInjector<CheckUserPermissionViewModelAdapter> {
  /**
   * Each injectMembers call invokes every provider's get again rather than reusing earlier
   * results.
   */
  private final Provider<Logger> rlogKNProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ForumCacheRepository> databaseProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public CheckUserPermissionViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ForumCacheRepository> databaseProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<CheckUserPermissionViewModelAdapter> create(
      Provider<Logger> rlogKNProvider, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ForumCacheRepository> databaseProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    return new CheckUserPermissionViewModelAdapter_MembersInjector(rlogKNProvider, settingsRepositoryProvider, databaseProvider, languageRepositoryKNProvider);
  }

  public static void injectDatabase(CheckUserPermissionViewModelAdapter instance,
      ForumCacheRepository database) {
    // Writes the argument into the field named database, replacing any earlier value, null
    // included.
    instance.database = database;
  }

  public static void injectLanguageRepositoryKN(CheckUserPermissionViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }

  public static void injectSettingsRepository(CheckUserPermissionViewModelAdapter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  @Override
  public void injectMembers(CheckUserPermissionViewModelAdapter instance) {
    // The logger is set first through the base class, then settings, cache and translator; a
    // throwing provider leaves the later fields unset.
    BaseViewModel2.injectLogger(instance, rlogKNProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
  }
}
