/*
 * Fills the dependency fields of a SearchUsersViewModelAdapter through Dagger's MembersInjector
 * contract. The constructor only stores five providers, and nothing is fetched until injectMembers
 * runs. That method then calls get() on each provider and passes the result to a static setter
 * that writes the field directly. The static setters also work on their own, so a caller that
 * already holds a value can set one field without building an injector.
 */
package com.ralvanix.xfnativeclient.viewmodel;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.MembersInjector;

import app.prefs.SettingsRepository;
import app.prefs.Translator;

import javax.inject.Provider;

public final class SearchUsersViewModelAdapter_MembersInjector implements MembersInjector<SearchUsersViewModelAdapter> {
  /**
   * This provider has no setter in this class, because its value goes through the base class's
   * logger setter instead.
   */
  private final Provider<Logger> rlogKNProvider;

  private final Provider<App> applicationProvider;

  private final Provider<ApiService> restClientKNProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  public SearchUsersViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<App> applicationProvider, Provider<ApiService> restClientKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.applicationProvider = applicationProvider;
    this.restClientKNProvider = restClientKNProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
  }

  /**
   * Does the same as the constructor, with the same argument order.
   */
  public static MembersInjector<SearchUsersViewModelAdapter> create(
      Provider<Logger> rlogKNProvider, Provider<App> applicationProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    return new SearchUsersViewModelAdapter_MembersInjector(rlogKNProvider, applicationProvider, restClientKNProvider, settingsRepositoryProvider, languageRepositoryKNProvider);
  }

  public static void injectApplication(SearchUsersViewModelAdapter instance,
      App application) {
    // A plain field write with no null check, so a null argument leaves the field null. The target
    // field must stay visible within this package, or this line stops compiling.
    instance.application = application;
  }

  public static void injectLanguageRepositoryKN(SearchUsersViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }

  public static void injectRestClientKN(SearchUsersViewModelAdapter instance,
      ApiService restClientKN) {
    instance.restClientKN = restClientKN;
  }

  public static void injectSettingsRepository(SearchUsersViewModelAdapter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  @Override
  public void injectMembers(SearchUsersViewModelAdapter instance) {
    // The logger is set first, through BaseViewModel2's own static setter. Every get() happens at
    // this point, not at construction, so a null provider passed to the constructor only fails
    // here, with a NullPointerException.
    BaseViewModel2.injectLogger(instance, rlogKNProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectRestClientKN(instance, restClientKNProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    // Calling injectMembers again repeats all five get() calls and overwrites each field with
    // whatever the providers return at that moment.
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
  }
}
