/*
 * Builds a ThreadActionListener on demand. It pulls an App, a GlobalVariables and a
 * SettingsRepository from their providers and passes them, with the HelperModule, to the module's
 * providesWorkerHelper method. The factory instance keeps only providers, so every get() call
 * resolves its dependencies again and calls the module again. The static methods do the same work
 * without building a factory. Every result goes through Dagger's non-null check, so a module
 * method that returns null fails with a NullPointerException instead of binding null.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import globals.GlobalVariables;

import app.prefs.SettingsRepository;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the ThreadActionListener binding. It holds providers instead of values, so each
 * dependency is resolved when get() runs, not when the factory is built.
 */
public final class HelperModule_ProvidesWorkerHelper$androidApp_com_laequitacionReleaseFactory implements Factory<ThreadActionListener> {
  private final HelperModule module;

  private final Provider<App> appProvider;

  private final Provider<GlobalVariables> globalVariablesKNProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public HelperModule_ProvidesWorkerHelper$androidApp_com_laequitacionReleaseFactory(HelperModule module, Provider<App> appProvider,
      Provider<GlobalVariables> globalVariablesKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.globalVariablesKNProvider = globalVariablesKNProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public ThreadActionListener get() {
    // The three providers are read in argument order on every call; whether the same objects come
    // back depends on each provider's scope.
    return providesWorkerHelper$androidApp_com_laequitacionRelease(module, appProvider.get(), globalVariablesKNProvider.get(), settingsRepositoryProvider.get());
  }

  public static HelperModule_ProvidesWorkerHelper$androidApp_com_laequitacionReleaseFactory create(HelperModule module,
      Provider<App> appProvider, Provider<GlobalVariables> globalVariablesKNProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new HelperModule_ProvidesWorkerHelper$androidApp_com_laequitacionReleaseFactory(module, appProvider, globalVariablesKNProvider, settingsRepositoryProvider);
  }

  public static ThreadActionListener providesWorkerHelper$androidApp_com_laequitacionRelease(
      HelperModule instance, App app, GlobalVariables globalVariables,
      SettingsRepository settingsRepository) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws when it
    // is null.
    return Preconditions.checkNotNullFromProvides(instance.providesWorkerHelper$androidApp_com_laequitacionRelease(app, globalVariables, settingsRepository));
  }
}
