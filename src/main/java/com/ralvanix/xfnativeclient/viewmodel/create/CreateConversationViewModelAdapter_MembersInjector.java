/*
 * Fills the dependency fields of an already constructed CreateConversationViewModelAdapter from
 * eight javax.inject providers. The constructor, or create, captures the providers once. Each
 * later injectMembers call asks every provider for a value and hands it on: the logger goes to
 * BaseViewModel2's static injector, and the other seven go to the static setters here, which
 * assign the matching field directly. The class keeps no state beyond the provider references, so
 * one injector can serve any number of instances.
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

public final class CreateConversationViewModelAdapter_MembersInjector implements MembersInjector<CreateConversationViewModelAdapter> {
  private final Provider<Logger> rlogKNProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ApiService> restClientKNProvider;

  private final Provider<ForumCacheRepository> databaseKNProvider;

  private final Provider<FileStorage> fileHelperKNProvider;

  private final Provider<MediaSelectionValidator> attachmentValidatorProvider;

  /**
   * Shares the FileStorage type with fileHelperKNProvider, so the two are told apart only by their
   * position in the constructor and in create. Passing them in the other order still compiles and
   * silently swaps which value lands in fileHelperKN and which in imageCompressor.
   */
  private final Provider<FileStorage> imageCompressorProvider;

  private final Provider<Translator> languageRepositoryKNProvider;

  public CreateConversationViewModelAdapter_MembersInjector(
      Provider<Logger> rlogKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<FileStorage> fileHelperKNProvider,
      Provider<MediaSelectionValidator> attachmentValidatorProvider,
      Provider<FileStorage> imageCompressorProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    // Providers are only stored here; none is asked for a value until injectMembers runs.
    this.rlogKNProvider = rlogKNProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.restClientKNProvider = restClientKNProvider;
    this.databaseKNProvider = databaseKNProvider;
    this.fileHelperKNProvider = fileHelperKNProvider;
    this.attachmentValidatorProvider = attachmentValidatorProvider;
    this.imageCompressorProvider = imageCompressorProvider;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returning the injector
   * through its MembersInjector interface.
   */
  public static MembersInjector<CreateConversationViewModelAdapter> create(
      Provider<Logger> rlogKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ApiService> restClientKNProvider,
      Provider<ForumCacheRepository> databaseKNProvider,
      Provider<FileStorage> fileHelperKNProvider,
      Provider<MediaSelectionValidator> attachmentValidatorProvider,
      Provider<FileStorage> imageCompressorProvider,
      Provider<Translator> languageRepositoryKNProvider) {
    return new CreateConversationViewModelAdapter_MembersInjector(rlogKNProvider, settingsRepositoryProvider, restClientKNProvider, databaseKNProvider, fileHelperKNProvider, attachmentValidatorProvider, imageCompressorProvider, languageRepositoryKNProvider);
  }

  @Override
  public void injectMembers(CreateConversationViewModelAdapter instance) {
    // Each get() runs once per injectMembers call, in this order; if one throws, the fields set
    // above it stay set and those below keep their previous values. Whether repeated calls yield
    // the same object depends on each provider's binding.
    BaseViewModel2.injectRlogKN(instance, rlogKNProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectRestClientKN(instance, restClientKNProvider.get());
    injectDatabaseKN(instance, databaseKNProvider.get());
    injectFileHelperKN(instance, fileHelperKNProvider.get());
    injectAttachmentValidator(instance, attachmentValidatorProvider.get());
    injectImageCompressor(instance, imageCompressorProvider.get());
    injectLanguageRepositoryKN(instance, languageRepositoryKNProvider.get());
  }

  /**
   * Each static setter stores the given value with no null check, so a provider that returns null
   * leaves the field null; the direct assignment also requires the adapter's fields to be visible
   * from this package.
   */
  public static void injectSettingsRepository(CreateConversationViewModelAdapter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectRestClientKN(CreateConversationViewModelAdapter instance,
      ApiService restClientKN) {
    instance.restClientKN = restClientKN;
  }

  public static void injectDatabaseKN(CreateConversationViewModelAdapter instance,
      ForumCacheRepository databaseKN) {
    instance.databaseKN = databaseKN;
  }

  public static void injectFileHelperKN(CreateConversationViewModelAdapter instance,
      FileStorage fileHelperKN) {
    instance.fileHelperKN = fileHelperKN;
  }

  public static void injectAttachmentValidator(CreateConversationViewModelAdapter instance,
      MediaSelectionValidator attachmentValidator) {
    instance.attachmentValidator = attachmentValidator;
  }

  public static void injectImageCompressor(CreateConversationViewModelAdapter instance,
      FileStorage imageCompressor) {
    instance.imageCompressor = imageCompressor;
  }

  public static void injectLanguageRepositoryKN(CreateConversationViewModelAdapter instance,
      Translator languageRepositoryKN) {
    instance.languageRepositoryKN = languageRepositoryKN;
  }
}
