/*
 * Supplies a DisplayHelper built by HelperModule from a SettingsRepository, GlobalVariables and a
 * Logger. The constructor and create() only store the module and three providers. get() resolves
 * them in declaration order and hands them to the static method, which calls the module and
 * rejects null. Each get() repeats the resolution, since no result is cached here.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import globals.GlobalVariables;

import com.ralvanix.xfnativeclient.helpers.DisplayHelper;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.SettingsRepository;

import javax.inject.Provider;

public final class HelperModule_ProvidesScreenUtils$androidApp_com_laequitacionReleaseFactory implements Factory<DisplayHelper> {
  private final HelperModule module;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GlobalVariables> globalVariablesKNProvider;

  /**
   * The Logger handed to the module as its third and last argument.
   */
  private final Provider<Logger> rlogKNProvider;

  public HelperModule_ProvidesScreenUtils$androidApp_com_laequitacionReleaseFactory(
      HelperModule module, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GlobalVariables> globalVariablesKNProvider, Provider<Logger> rlogKNProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.globalVariablesKNProvider = globalVariablesKNProvider;
    this.rlogKNProvider = rlogKNProvider;
  }

  @Override
  public DisplayHelper get() {
    // Calls the providers in order SettingsRepository, GlobalVariables, Logger; a thrown exception
    // skips the rest and the module call.
    return providesScreenUtils$androidApp_com_laequitacionRelease(module, settingsRepositoryProvider.get(), globalVariablesKNProvider.get(), rlogKNProvider.get());
  }

  public static HelperModule_ProvidesScreenUtils$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GlobalVariables> globalVariablesKNProvider, Provider<Logger> rlogKNProvider) {
    return new HelperModule_ProvidesScreenUtils$androidApp_com_laequitacionReleaseFactory(module, settingsRepositoryProvider, globalVariablesKNProvider, rlogKNProvider);
  }

  public static DisplayHelper providesScreenUtils$androidApp_com_laequitacionRelease(
      HelperModule instance, SettingsRepository settingsRepository, GlobalVariables globalVariables,
      Logger rlog) {
    // Converts a null module result into a NullPointerException, so neither entry point returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesScreenUtils$androidApp_com_laequitacionRelease(settingsRepository, globalVariables, rlog));
  }
}
