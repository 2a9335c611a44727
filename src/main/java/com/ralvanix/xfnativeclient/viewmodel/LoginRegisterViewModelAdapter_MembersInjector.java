/*
 * Fills the dependency fields of an existing LoginRegisterViewModelAdapter, as a Dagger
 * MembersInjector. Nine providers are held from construction, and injectMembers calls get() on
 * each at injection time. The logger goes into the base-class field through BaseViewModel2's
 * setter. The application, settings and options repositories, translator, REST client, remote API,
 * worker helper and token helper then go into the adapter's own fields, in that order. Each static
 * inject method writes one field and can be called separately.
 */
package com.ralvanix.xfnativeclient.viewmodel;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener;
import com.ralvanix.xfnativeclient.sharedcode.helpers.OperatingSystemTask;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.MembersInjector;

import app.prefs.OptionsRepository;
import app.prefs.RemoteApi;
import app.prefs.SettingsRepository;
import app.prefs.Translator;

import javax.inject.Provider;

public final class LoginRegisterViewModelAdapter_MembersInjector implements MembersInjector<LoginRegisterViewModelAdapter> {
  /**
   * Supplies the logger stored in the field BaseViewModel2 declares, set through that class's
   * static setter.
   */
  private final Provider<Logger> rlogKNProvider;

  /**
   * Provider of the App object, written into the adapter's application field.
   */
  private final Provider<App> applicationProvider;

  /**
   * Settings and options are two separate repositories, each with its own provider and field.
   */
  private final Provider<SettingsRepository> settingsRepositoryKNProvider;

  private final Provider<OptionsRepository> optionsRepositoryKNProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  private final Provider<ApiService> restClientKNProvider;

  private final Provider<RemoteApi> repositoryProvider;

  /**
   * Supplies the ThreadActionListener stored as workerHelperKN.
   */
  private final Provider<ThreadActionListener> workerHelperKNProvider;

  /**
   * Supplies the OperatingSystemTask stored as fcmTokenHelper, the last field set by
   * injectMembers.
   */
  private final Provider<OperatingSystemTask> fcmTokenHelperProvider;

  /**
   * Only keeps the nine providers; nothing is requested from them here, so dependencies resolve
   * only when injectMembers runs.
   */
  public LoginRegisterViewModelAdapter_MembersInjector(Provider<Logger> rlogKNProvider,
      Provider<App> applicationProvider,
      Provider<SettingsRepository> settingsRepositoryKNProvider,
      Provider<OptionsRepository> optionsRepositoryKNProvider,
      Provider<Translator> languageRepositoryKNProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<RemoteApi> repositoryProvider,
      Provider<ThreadActionListener> workerHelperKNProvider,
      Provider<OperatingSystemTask> fcmTokenHelperProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.applicationProvider = applicationProvider;
    this.settingsRepositoryKNProvider = settingsRepositoryKNProvider;
    this.optionsRepositoryKNProvider = optionsRepositoryKNProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
    this.restClientKNProvider = restClientKNProvider;
    this.repositoryProvider = repositoryProvider;
    this.workerHelperKNProvider = workerHelperKNProvider;
    this.fcmTokenHelperProvider = fcmTokenHelperProvider;
  }

  /**
   * Static factory returning a new injector; its parameters are in the same order as the
   * constructor's, and mixing them up fails to compile only where the provider types differ.
   */
  public static MembersInjector<LoginRegisterViewModelAdapter> create(
      Provider<Logger> rlogKNProvider, Provider<App> applicationProvider,
      Provider<SettingsRepository> settingsRepositoryKNProvider,
      Provider<OptionsRepository> optionsRepositoryKNProvider,
      Provider<Translator> languageRepositoryKNProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<RemoteApi> repositoryProvider,
      Provider<ThreadActionListener> workerHelperKNProvider,
      Provider<OperatingSystemTask> fcmTokenHelperProvider) {
    return new LoginRegisterViewModelAdapter_MembersInjector(rlogKNProvider, applicationProvider, settingsRepositoryKNProvider, optionsRepositoryKNProvider, languageRepositoryKNProvider, restClientKNProvider, repositoryProvider, workerHelperKNProvider, fcmTokenHelperProvider);
  }

  /**
   * Logger first, then the eight subclass fields in declaration order; if any get() throws, the
   * fields after it are left unset.
   */
  @Override
  public void injectMembers(LoginRegisterViewModelAdapter instance) {
    BaseViewModel2.injectRlogKN(instance, rlogKNProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectSettingsRepositoryKN(instance, settingsRepositoryKNProvider.get());
    injectOptionsRepositoryKN(instance, optionsRepositoryKNProvider.get());
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
    injectRestClientKN(instance, restClientKNProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectWorkerHelperKN(instance, workerHelperKNProvider.get());
    injectFcmTokenHelper(instance, fcmTokenHelperProvider.get());
  }

  /**
   * Stores the App object directly in the field; there is no null check, so null is kept as given.
   */
  public static void injectApplication(LoginRegisterViewModelAdapter instance,
      App application) {
    instance.application = application;
  }

  public static void injectSettingsRepositoryKN(LoginRegisterViewModelAdapter instance,
      SettingsRepository settingsRepositoryKN) {
    instance.settingsRepositoryKN = settingsRepositoryKN;
  }

  public static void injectOptionsRepositoryKN(LoginRegisterViewModelAdapter instance,
      OptionsRepository optionsRepositoryKN) {
    instance.optionsRepositoryKN = optionsRepositoryKN;
  }

  public static void injectLanguageRepositoryKN(LoginRegisterViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }

  public static void injectRestClientKN(LoginRegisterViewModelAdapter instance,
      ApiService restClientKN) {
    instance.restClientKN = restClientKN;
  }

  public static void injectRepository(LoginRegisterViewModelAdapter instance,
      RemoteApi repository) {
    instance.repository = repository;
  }

  /**
   * Assigns the worker helper; any field written this way must be non-private for this
   * same-package class to reach it.
   */
  public static void injectWorkerHelperKN(LoginRegisterViewModelAdapter instance,
      ThreadActionListener workerHelperKN) {
    instance.workerHelperKN = workerHelperKN;
  }

  /**
   * Assigns the token helper field, with the same direct write and no checks as the other setters.
   */
  public static void injectFcmTokenHelper(LoginRegisterViewModelAdapter instance,
      OperatingSystemTask fcmTokenHelper) {
    instance.fcmTokenHelper = fcmTokenHelper;
  }
}
