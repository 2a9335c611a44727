/*
 * Yields a MediaProcessor by resolving an App, a SettingsRepository, GlobalVariables and a
 * FileStorage, then passing them with the stored HelperModule to the module's provides method. The
 * constructor and create() only capture references. get() does the resolution on every call, and
 * the static method adds the null check on the module's result.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import globals.GlobalVariables;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.helpers.MediaProcessor;
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.SettingsRepository;

import javax.inject.Provider;

public final class HelperModule_ProvidesResizeAndCompressHelper$androidApp_com_laequitacionReleaseFactory implements Factory<MediaProcessor> {
  private final HelperModule module;

  private final Provider<App> appProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GlobalVariables> globalVariablesKNProvider;

  private final Provider<FileStorage> fileHelperKNProvider;

  /**
   * Captures the module and the four providers without calling them; a null provider is only
   * detected when get() dereferences it.
   */
  public HelperModule_ProvidesResizeAndCompressHelper$androidApp_com_laequitacionReleaseFactory(
      HelperModule module, Provider<App> appProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GlobalVariables> globalVariablesKNProvider,
      Provider<FileStorage> fileHelperKNProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.globalVariablesKNProvider = globalVariablesKNProvider;
    this.fileHelperKNProvider = fileHelperKNProvider;
  }

  @Override
  public MediaProcessor get() {
    // Resolves App first and FileStorage last. A failure in an earlier provider skips the later
    // ones, and the module is not called.
    return providesResizeAndCompressHelper$androidApp_com_laequitacionRelease(module, appProvider.get(), settingsRepositoryProvider.get(), globalVariablesKNProvider.get(), fileHelperKNProvider.get());
  }

  public static HelperModule_ProvidesResizeAndCompressHelper$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<App> appProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GlobalVariables> globalVariablesKNProvider,
      Provider<FileStorage> fileHelperKNProvider) {
    // Same as the constructor; each call gives a separate factory sharing the given providers.
    return new HelperModule_ProvidesResizeAndCompressHelper$androidApp_com_laequitacionReleaseFactory(module, appProvider, settingsRepositoryProvider, globalVariablesKNProvider, fileHelperKNProvider);
  }

  public static MediaProcessor providesResizeAndCompressHelper$androidApp_com_laequitacionRelease(
      HelperModule instance, App app, SettingsRepository settingsRepository,
      GlobalVariables globalVariables, FileStorage fileHelper) {
    // Throws a NullPointerException if the module returns null, so a MediaProcessor from this path
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesResizeAndCompressHelper$androidApp_com_laequitacionRelease(app, settingsRepository, globalVariables, fileHelper));
  }
}
