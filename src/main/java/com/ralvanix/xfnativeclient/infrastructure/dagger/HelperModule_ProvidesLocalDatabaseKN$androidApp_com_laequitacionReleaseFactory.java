/*
 * Supplies a ForumCacheRepository that HelperModule builds from the App, GlobalVariables, a
 * SettingsRepository and a Logger. A get call asks the four providers in that order and passes the
 * results straight to the module method, whose return value is checked for null. Nothing is cached
 * between calls, so every get call goes to the module again.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import globals.GlobalVariables;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.SettingsRepository;

import javax.inject.Provider;

import app.cache.ForumCacheRepository;

public final class HelperModule_ProvidesLocalDatabaseKN$androidApp_com_laequitacionReleaseFactory implements Factory<ForumCacheRepository> {
  private final HelperModule module;

  private final Provider<App> appProvider;

  private final Provider<GlobalVariables> globalVariablesKNProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Logger> rlogKNProvider;

  /**
   * Holds the module and the providers unchanged for the factory's lifetime; get may be called any
   * number of times.
   */
  public HelperModule_ProvidesLocalDatabaseKN$androidApp_com_laequitacionReleaseFactory(HelperModule module, Provider<App> appProvider, Provider<GlobalVariables> globalVariablesKNProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Logger> rlogKNProvider) {  
    this.module = module;
    this.appProvider = appProvider;
    this.globalVariablesKNProvider = globalVariablesKNProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.rlogKNProvider = rlogKNProvider;
  }

  @Override
  public ForumCacheRepository get() {  
    // The App is fetched first and the Logger last; an exception from an earlier provider stops
    // the later ones, and the module is never reached.
    return providesLocalDatabaseKN$androidApp_com_laequitacionRelease(module, appProvider.get(), globalVariablesKNProvider.get(), settingsRepositoryProvider.get(), rlogKNProvider.get());
  }

  public static HelperModule_ProvidesLocalDatabaseKN$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<App> appProvider, Provider<GlobalVariables> globalVariablesKNProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Logger> rlogKNProvider) {
    return new HelperModule_ProvidesLocalDatabaseKN$androidApp_com_laequitacionReleaseFactory(module, appProvider, globalVariablesKNProvider, settingsRepositoryProvider, rlogKNProvider);
  }

  /**
   * Static form that needs no providers, for a caller that already holds all four objects; it
   * applies the same null check as get.
   */
  public static ForumCacheRepository providesLocalDatabaseKN$androidApp_com_laequitacionRelease(
      HelperModule instance, App app, GlobalVariables variables, SettingsRepository settingsRepositoryKN, Logger logger) {  
    return Preconditions.checkNotNullFromProvides(instance.providesLocalDatabaseKN$androidApp_com_laequitacionRelease(app, variables, settingsRepositoryKN, logger));
  }
}
