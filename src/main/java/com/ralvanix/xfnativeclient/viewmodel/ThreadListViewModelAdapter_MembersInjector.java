/*
 * Populates a ThreadListViewModelAdapter's five dependency fields for Dagger. Providers are held
 * from construction and only asked for values when injectMembers runs. The logger goes through
 * BaseViewModel2's static setter and the rest through local static setters that assign fields
 * directly. Those setters also let a caller fill one field without creating this injector.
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

public final class ThreadListViewModelAdapter_MembersInjector implements MembersInjector<ThreadListViewModelAdapter> {
  /**
   * This provider's value goes to the base-class setter, so no local setter exists for it.
   */
  private final Provider<Logger> rlogKNProvider;

  /**
   * Feeds the adapter's databaseKN field through injectDatabaseKN.
   */
  private final Provider<ForumCacheRepository> databaseKNProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ApiService> restClientKNProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  public ThreadListViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.databaseKNProvider = databaseKNProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.restClientKNProvider = restClientKNProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
  }

  /**
   * Does the same as the constructor; the argument order matches it exactly.
   */
  public static MembersInjector<ThreadListViewModelAdapter> create(Provider<Logger> rlogKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    return new ThreadListViewModelAdapter_MembersInjector(rlogKNProvider, databaseKNProvider, settingsRepositoryProvider, restClientKNProvider, languageRepositoryKNProvider);
  }

  public static void injectDatabaseKN(ThreadListViewModelAdapter instance,
      ForumCacheRepository databaseKN) {
    // A direct assignment with no null check, so a null argument leaves the field null. The field
    // must be visible from this package.
    instance.databaseKN = databaseKN;
  }

  public static void injectLanguageRepositoryKN(ThreadListViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }

  public static void injectRestClientKN(ThreadListViewModelAdapter instance,
      ApiService restClientKN) {
    instance.restClientKN = restClientKN;
  }

  public static void injectSettingsRepository(ThreadListViewModelAdapter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  @Override
  public void injectMembers(ThreadListViewModelAdapter instance) {
    // Every get() call happens now rather than at construction. A null provider therefore surfaces
    // here as a NullPointerException, after any earlier fields were already written.
    BaseViewModel2.injectLogger(instance, rlogKNProvider.get());
    injectDatabaseKN(instance, databaseKNProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectRestClientKN(instance, restClientKNProvider.get());
    // Running injectMembers again repeats all five get() calls and replaces every field's value.
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
  }
}
