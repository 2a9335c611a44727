/*
 * Injects a ConversationMessagesViewModelAdapter's dependencies from six javax.inject Providers:
 * logger, RemoteApi, cache, API service, ThreadActionListener and Translator. Construction only
 * captures the providers. injectMembers then pulls one value from each, routing the logger through
 * BaseViewModel2.injectLogger and the rest through the static setters. Each setter assigns a
 * single field and can also be called alone.
 */
package com.ralvanix.xfnativeclient.viewmodel;

import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.MembersInjector;

import app.prefs.RemoteApi;

import javax.inject.Provider;

import app.cache.ForumCacheRepository;

import app.prefs.Translator;

public final class ConversationMessagesViewModelAdapter_MembersInjector implements MembersInjector<ConversationMessagesViewModelAdapter> {
  private final Provider<Logger> rlogKNProvider;

  private final Provider<RemoteApi> repositoryProvider;

  private final Provider<ForumCacheRepository> databaseKNProvider;

  private final Provider<ApiService> restClientProvider;

  /**
   * Supplies the ThreadActionListener that ends up in the adapter's workerHelperKN field.
   */
  private final Provider<ThreadActionListener> workerHelperKNProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  /**
   * Stores the providers without calling them, so building this injector resolves nothing.
   */
  public ConversationMessagesViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<RemoteApi> repositoryProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<ApiService> restClientProvider,
      Provider<ThreadActionListener> workerHelperKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.repositoryProvider = repositoryProvider;
    this.databaseKNProvider = databaseKNProvider;
    this.restClientProvider = restClientProvider;
    this.workerHelperKNProvider = workerHelperKNProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
  }

  /**
   * Static factory taking the same six providers in constructor order.
   */
  public static MembersInjector<ConversationMessagesViewModelAdapter> create(
      Provider<Logger> rlogKNProvider, Provider<RemoteApi> repositoryProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<ApiService> restClientProvider,
      Provider<ThreadActionListener> workerHelperKNProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    return new ConversationMessagesViewModelAdapter_MembersInjector(rlogKNProvider, repositoryProvider, databaseKNProvider, restClientProvider, workerHelperKNProvider, languageRepositoryKNProvider);
  }

  public static void injectDatabaseKN(ConversationMessagesViewModelAdapter instance,
      ForumCacheRepository databaseKN) {
    instance.databaseKN = databaseKN;
  }

  public static void injectLanguageRepositoryKN(ConversationMessagesViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }

  /**
   * The RemoteApi goes into the field named repository, while the ApiService goes into restClient.
   */
  public static void injectRepository(ConversationMessagesViewModelAdapter instance,
      RemoteApi repository) {
    instance.repository = repository;
  }

  public static void injectRestClient(ConversationMessagesViewModelAdapter instance,
      ApiService restClient) {
    instance.restClient = restClient;
  }

  /**
   * Overwrites workerHelperKN with the given listener; a null argument is accepted and clears it.
   */
  public static void injectWorkerHelperKN(ConversationMessagesViewModelAdapter instance,
      ThreadActionListener workerHelperKN) {
    instance.workerHelperKN = workerHelperKN;
  }

  @Override
  public void injectMembers(ConversationMessagesViewModelAdapter instance) {
    // The logger is set through the base class before any field of the adapter itself.
    BaseViewModel2.injectLogger(instance, rlogKNProvider.get());
    // The get calls run in this order on every injection; if one throws, the fields further down
    // keep their old values.
    injectRepository(instance, repositoryProvider.get());
    injectDatabaseKN(instance, databaseKNProvider.get());
    injectRestClient(instance, restClientProvider.get());
    injectWorkerHelperKN(instance, workerHelperKNProvider.get());
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
  }
}
