/*
 * Fills the dependency fields of an existing PostListViewModelAdapter, as a Dagger
 * MembersInjector. Six providers are held from construction, and injectMembers calls get() on each
 * at injection time. The logger is set first into the BaseViewModel2 field through that class's
 * setter. Then come the forum cache, settings repository, REST client, translator and worker
 * helper, each written by a static method here that can also be called by itself.
 */
package com.ralvanix.xfnativeclient.viewmodel;

import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.MembersInjector;

import app.prefs.SettingsRepository;
import app.prefs.Translator;

import javax.inject.Provider;

import app.cache.ForumCacheRepository;

public final class PostListViewModelAdapter_MembersInjector implements MembersInjector<PostListViewModelAdapter> {
  /**
   * Supplies the logger for the base-class field, which BaseViewModel2's own setter writes.
   */
  private final Provider<Logger> rlogKNProvider;

  private final Provider<ForumCacheRepository> databaseKNProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ApiService> restClientKNProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  /**
   * Supplies the ThreadActionListener kept as workerHelperKN, the last field injectMembers fills.
   */
  private final Provider<ThreadActionListener> workerHelperKNProvider;

  /**
   * Keeps the providers without calling them, so nothing is resolved until an instance is
   * injected.
   */
  public PostListViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<Translator> languageRepositoryKNProvider,
      Provider<ThreadActionListener> workerHelperKNProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.databaseKNProvider = databaseKNProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.restClientKNProvider = restClientKNProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
    this.workerHelperKNProvider = workerHelperKNProvider;
  }

  /**
   * Static factory that builds the injector from the same six providers in constructor order.
   */
  public static MembersInjector<PostListViewModelAdapter> create(Provider<Logger> rlogKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<Translator> languageRepositoryKNProvider,
      Provider<ThreadActionListener> workerHelperKNProvider) {
    return new PostListViewModelAdapter_MembersInjector(rlogKNProvider, databaseKNProvider, settingsRepositoryProvider, restClientKNProvider, languageRepositoryKNProvider, workerHelperKNProvider);
  }

  /**
   * Logger first, then the five adapter fields in declaration order; an exception from any get()
   * leaves the later ones unset.
   */
  @Override
  public void injectMembers(PostListViewModelAdapter instance) {
    BaseViewModel2.injectRlogKN(instance, rlogKNProvider.get());
    injectDatabaseKN(instance, databaseKNProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectRestClientKN(instance, restClientKNProvider.get());
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
    injectWorkerHelperKN(instance, workerHelperKNProvider.get());
  }

  /**
   * Assigns the cache repository directly; a null argument is stored unchanged.
   */
  public static void injectDatabaseKN(PostListViewModelAdapter instance,
      ForumCacheRepository databaseKN) {
    instance.databaseKN = databaseKN;
  }

  public static void injectSettingsRepository(PostListViewModelAdapter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectRestClientKN(PostListViewModelAdapter instance,
      ApiService restClientKN) {
    instance.restClientKN = restClientKN;
  }

  public static void injectLanguageRepositoryKN(PostListViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }

  /**
   * Writes the worker helper field directly, so the field must be non-private for this
   * same-package class.
   */
  public static void injectWorkerHelperKN(PostListViewModelAdapter instance,
      ThreadActionListener workerHelperKN) {
    instance.workerHelperKN = workerHelperKN;
  }
}
