/*
 * Provides a WatchCommandHandler built by HelperModule from an app.prefs.Translator and a
 * DialogHelper. The constructor and create() store the module and both providers. get() resolves
 * the two providers on each call and passes them to the static method, which calls the module and
 * throws on a null result.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.helpers.WatchCommandHandler;
import com.ralvanix.xfnativeclient.helpers.DialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesWatchTCommandHelper$androidApp_com_laequitacionReleaseFactory implements Factory<WatchCommandHandler> {
  private final HelperModule module;

  /**
   * Typed with the fully qualified app.prefs.Translator because that type is not imported in this
   * file; it supplies the module's first argument.
   */
  private final Provider<app.prefs.Translator> languageRepositoryKNProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  public HelperModule_ProvidesWatchTCommandHelper$androidApp_com_laequitacionReleaseFactory(
      HelperModule module, Provider<app.prefs.Translator> languageRepositoryKNProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    this.module = module;
    this.languageRepositoryKNProvider = languageRepositoryKNProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  @Override
  public WatchCommandHandler get() {
    // Translator is resolved before DialogHelper; an exception from the first provider leaves the
    // second untouched and the module uncalled.
    return providesWatchTCommandHelper$androidApp_com_laequitacionRelease(module, languageRepositoryKNProvider.get(), dialogHelperProvider.get());
  }

  public static HelperModule_ProvidesWatchTCommandHelper$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<app.prefs.Translator> languageRepositoryKNProvider,
      Provider<DialogHelper> dialogHelperProvider) {
    return new HelperModule_ProvidesWatchTCommandHelper$androidApp_com_laequitacionReleaseFactory(module, languageRepositoryKNProvider, dialogHelperProvider);
  }

  public static WatchCommandHandler providesWatchTCommandHelper$androidApp_com_laequitacionRelease(
      HelperModule instance, app.prefs.Translator languageRepository,
      DialogHelper dialogHelper) {
    // Guarantees a non-null WatchCommandHandler by throwing a NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesWatchTCommandHelper$androidApp_com_laequitacionRelease(languageRepository, dialogHelper));
  }
}
