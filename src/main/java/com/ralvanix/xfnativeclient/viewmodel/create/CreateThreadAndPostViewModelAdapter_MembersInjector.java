/*
 * Fills the dependency fields of an already constructed CreateThreadAndPostViewModelAdapter from
 * seven javax.inject providers. The constructor, or create with the same argument order, only
 * stores the providers. injectMembers then asks each one for a value and passes it on: the logger
 * goes to BaseViewModel2's static injector, and the other six go to the static setters below, each
 * of which assigns one field directly. No state is kept beyond the provider references, so one
 * injector can fill many instances.
 */
package com.ralvanix.xfnativeclient.viewmodel.create;

import com.ralvanix.xfnativeclient.base.BaseViewModel2;
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.helpers.MediaSelectionValidator;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.MembersInjector;

import app.cache.ForumCacheRepository;
import app.prefs.SettingsRepository;
import app.prefs.Translator;

import javax.inject.Provider;

public final class CreateThreadAndPostViewModelAdapter_MembersInjector implements MembersInjector<CreateThreadAndPostViewModelAdapter> {
  private final Provider<Logger> rlogKNProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ApiService> restClientKNProvider;

  private final Provider<ForumCacheRepository> databaseKNProvider;

  private final Provider<MediaSelectionValidator> attachmentValidatorProvider;

  /**
   * The only FileStorage provider in this injector; its value ends up in the adapter's
   * imageCompresso field, so renaming that field means changing injectImageCompresso as well.
   */
  private final Provider<FileStorage> imageCompressoProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  public CreateThreadAndPostViewModelAdapter_MembersInjector(
      Provider<Logger> rlogKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<MediaSelectionValidator> attachmentValidatorProvider,
      Provider<FileStorage> imageCompressoProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    this.rlogKNProvider = rlogKNProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.restClientKNProvider = restClientKNProvider;
    this.databaseKNProvider = databaseKNProvider;
    this.attachmentValidatorProvider = attachmentValidatorProvider;
    this.imageCompressoProvider = imageCompressoProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
  }

  /**
   * Returns a new injector on each call; nothing is cached between calls.
   */
  public static MembersInjector<CreateThreadAndPostViewModelAdapter> create(
      Provider<Logger> rlogKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<MediaSelectionValidator> attachmentValidatorProvider,
      Provider<FileStorage> imageCompressoProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    return new CreateThreadAndPostViewModelAdapter_MembersInjector(rlogKNProvider, settingsRepositoryProvider, restClientKNProvider, databaseKNProvider, attachmentValidatorProvider, imageCompressoProvider, languageRepositoryKNProvider);
  }

  @Override
  public void injectMembers(CreateThreadAndPostViewModelAdapter instance) {
    // Providers are queried in this fixed order on every call; if a get() throws, fields assigned
    // earlier stay set and later ones keep their prior values.
    BaseViewModel2.injectRlogKN(instance, rlogKNProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectRestClientKN(instance, restClientKNProvider.get());
    injectDatabaseKN(instance, databaseKNProvider.get());
    injectAttachmentValidator(instance, attachmentValidatorProvider.get());
    injectImageCompresso(instance, imageCompressoProvider.get());
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
  }

  /**
   * Stores the value as given, null included, by direct assignment, which requires the adapter's
   * field to be visible from this package; the same holds for the setters below.
   */
  public static void injectSettingsRepository(CreateThreadAndPostViewModelAdapter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectRestClientKN(CreateThreadAndPostViewModelAdapter instance,
      ApiService restClientKN) {
    instance.restClientKN = restClientKN;
  }

  public static void injectDatabaseKN(CreateThreadAndPostViewModelAdapter instance,
      ForumCacheRepository databaseKN) {
    instance.databaseKN = databaseKN;
  }

  public static void injectAttachmentValidator(CreateThreadAndPostViewModelAdapter instance,
      MediaSelectionValidator attachmentValidator) {
    instance.attachmentValidator = attachmentValidator;
  }

  public static void injectImageCompresso(CreateThreadAndPostViewModelAdapter instance,
      FileStorage imageCompresso) {
    instance.imageCompresso = imageCompresso;
  }

  /**
   * The last setter injectMembers calls; being public and static, it can also be called on its own
   * to replace only the Translator field of an existing adapter.
   */
  public static void injectLanguageRepositoryKN(CreateThreadAndPostViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }
}
