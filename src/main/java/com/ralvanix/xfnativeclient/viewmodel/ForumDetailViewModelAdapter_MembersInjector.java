/*
 * Fills the dependency fields of a ForumDetailViewModelAdapter that already exists, as a Dagger
 * MembersInjector. The constructor and the static create factory only keep seven javax.inject
 * Providers, and nothing is fetched from them until injectMembers runs. That method calls get() on
 * each provider and writes each result into the instance. The logger goes in first through
 * BaseViewModel2's own static setter, then the six fields this adapter declares, each through a
 * static inject method here that can also be called alone to set a single field.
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

public final class ForumDetailViewModelAdapter_MembersInjector implements MembersInjector<ForumDetailViewModelAdapter> {
  /**
   * Supplies the logger for the field inherited from BaseViewModel2, so BaseViewModel2's setter
   * stores it rather than a method in this class.
   */
  private final Provider<Logger> rlogKNProvider;

  private final Provider<ForumCacheRepository> databaseKNProvider;

  /**
   * This provider and the next both yield ApiService but feed two separate fields, restclientKN
   * and restClientKN, which differ only by letter case; whether they receive the same object
   * depends on the bindings behind the two providers.
   */
  private final Provider<ApiService> restclientKNProvider;

  private final Provider<ApiService> restClientKNProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RemoteApi> repositoryProvider;

  /**
   * Only stores the providers; get() is deferred to injectMembers, so each injection fetches at
   * that moment, and the binding's scope decides whether that is a new object or a shared one.
   */
  public ForumDetailViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<ApiService> restclientKNProvider, Provider<ApiService> restClientKNProvider,
      Provider<Translator> languageRepositoryKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteApi> repositoryProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.databaseKNProvider = databaseKNProvider;
    this.restclientKNProvider = restclientKNProvider;
    this.restClientKNProvider = restClientKNProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ForumDetailViewModelAdapter> create(
      Provider<Logger> rlogKNProvider, Provider<ForumCacheRepository> databaseKNProvider,
      Provider<ApiService> restclientKNProvider, Provider<ApiService> restClientKNProvider,
      Provider<Translator> languageRepositoryKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RemoteApi> repositoryProvider) {
    return new ForumDetailViewModelAdapter_MembersInjector(rlogKNProvider, databaseKNProvider, restclientKNProvider, restClientKNProvider, languageRepositoryKNProvider, settingsRepositoryProvider, repositoryProvider);
  }

  /**
   * Sets the base-class logger before the subclass fields; if a provider's get() throws, the
   * remaining fields of the instance stay unset.
   */
  @Override
  public void injectMembers(ForumDetailViewModelAdapter instance) {
    BaseViewModel2.injectRlogKN(instance, rlogKNProvider.get());
    injectDatabaseKN(instance, databaseKNProvider.get());
    injectRestclientKN(instance, restclientKNProvider.get());
    injectRestClientKN(instance, restClientKNProvider.get());
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so passing null stores null; the field has to
   * be non-private for this same-package class to reach it.
   */
  public static void injectDatabaseKN(ForumDetailViewModelAdapter instance,
      ForumCacheRepository databaseKN) {
    instance.databaseKN = databaseKN;
  }

  public static void injectRestclientKN(ForumDetailViewModelAdapter instance,
      ApiService restclientKN) {
    instance.restclientKN = restclientKN;
  }

  public static void injectRestClientKN(ForumDetailViewModelAdapter instance,
      ApiService restClientKN) {
    instance.restClientKN = restClientKN;
  }

  public static void injectLanguageRepositoryKN(ForumDetailViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }

  public static void injectSettingsRepository(ForumDetailViewModelAdapter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  /**
   * Fills the RemoteApi field, which is the last one set by injectMembers.
   */
  public static void injectRepository(ForumDetailViewModelAdapter instance,
      RemoteApi repository) {
    instance.repository = repository;
  }
}
