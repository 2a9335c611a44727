/*
 * Sets the four dependency fields of a SettingsViewModelAdapter when a Dagger component calls
 * injectMembers. Providers are only stored at construction and queried one by one during
 * injection. Each value reaches the adapter through a static setter that assigns the field
 * directly, and callers can use those setters alone to set a single field.
 */
package com.ralvanix.xfnativeclient.viewmodel;

import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

import dagger.MembersInjector;

import app.prefs.Translator;
import app.prefs.SettingsRepository;

import javax.inject.Provider;

import app.cache.ForumCacheRepository;

public final class SettingsViewModelAdapter_MembersInjector implements MembersInjector<SettingsViewModelAdapter> {
  private final Provider<Logger> rlogKNProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Named database here, and its value lands in the adapter's database field through
   * injectDatabase.
   */
  private final Provider<ForumCacheRepository> databaseProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  public SettingsViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ForumCacheRepository> databaseProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
  }

  public static MembersInjector<SettingsViewModelAdapter> create(Provider<Logger> rlogKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ForumCacheRepository> databaseProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    // Same result as the constructor; the four type arguments all differ, so passing them in the
    // wrong order does not compile.
    return new SettingsViewModelAdapter_MembersInjector(rlogKNProvider, settingsRepositoryProvider, databaseProvider, languageRepositoryKNProvider);
  }

  public static void injectDatabase(SettingsViewModelAdapter instance,
      ForumCacheRepository database) {
    // A direct assignment with no check: a null value is stored as given. The field must be
    // reachable from this package for the write to compile.
    instance.database = database;
  }

  public static void injectLanguageRepositoryKN(SettingsViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }

  public static void injectSettingsRepository(SettingsViewModelAdapter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  @Override
  public void injectMembers(SettingsViewModelAdapter instance) {
    // The logger goes in first, through BaseViewModel2's static setter. The remaining three follow
    // in the order listed.
    BaseViewModel2.injectLogger(instance, rlogKNProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    // If an earlier get() throws, this line never runs, and the fields set before it stay
    // assigned.
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
  }
}
