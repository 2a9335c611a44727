/*
 * Supplies an OkHttpClientProvider that the module builds from a SettingsRepository,
 * GlobalVariables and a Logger. get pulls one value from each provider in that order and hands
 * them to the module method, whose result must not be null. The factory holds only the module and
 * the three providers, so each get call reaches the module again, and whether a single client is
 * shared rests with the module or with whatever holds this factory.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import globals.GlobalVariables;

import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.SettingsRepository;

import javax.inject.Provider;

public final class HelperModule_ProvidesOkHttpClientProvider$androidApp_com_laequitacionReleaseFactory implements Factory<OkHttpClientProvider> {
  private final HelperModule module;

  private final Provider<SettingsRepository> iSettingsRepositoryKNProvider;

  private final Provider<GlobalVariables> globalVariablesKNProvider;

  private final Provider<Logger> rlogKNProvider;

  public HelperModule_ProvidesOkHttpClientProvider$androidApp_com_laequitacionReleaseFactory(HelperModule module, Provider<SettingsRepository> iSettingsRepositoryKNProvider, Provider<GlobalVariables> globalVariablesKNProvider, Provider<Logger> rlogKNProvider) {  
    this.module = module;
    this.iSettingsRepositoryKNProvider = iSettingsRepositoryKNProvider;
    this.globalVariablesKNProvider = globalVariablesKNProvider;
    this.rlogKNProvider = rlogKNProvider;
  }

  @Override
  public OkHttpClientProvider get() {  
    // Evaluation runs settings, then variables, then logger; an exception from one of them stops
    // the rest and the module call.
    return providesOkHttpClientProvider$androidApp_com_laequitacionRelease(module, iSettingsRepositoryKNProvider.get(), globalVariablesKNProvider.get(), rlogKNProvider.get());
  }

  public static HelperModule_ProvidesOkHttpClientProvider$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<SettingsRepository> iSettingsRepositoryKNProvider, Provider<GlobalVariables> globalVariablesKNProvider, Provider<Logger> rlogKNProvider) {
    return new HelperModule_ProvidesOkHttpClientProvider$androidApp_com_laequitacionReleaseFactory(module, iSettingsRepositoryKNProvider, globalVariablesKNProvider, rlogKNProvider);
  }

  /**
   * Callers that already hold the three objects can use this directly and still get the null
   * check.
   */
  public static OkHttpClientProvider providesOkHttpClientProvider$androidApp_com_laequitacionRelease(
      HelperModule instance, SettingsRepository settingRepository, GlobalVariables variables, Logger logger) {  
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClientProvider$androidApp_com_laequitacionRelease(settingRepository, variables, logger));
  }
}
