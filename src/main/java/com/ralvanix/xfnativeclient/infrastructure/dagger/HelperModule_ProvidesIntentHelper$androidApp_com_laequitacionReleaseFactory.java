/*
 * Supplies an ActivityNavigator on demand by pulling an App and a JsonConverter from their
 * providers and handing both to the HelperModule method that builds the navigator.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.helpers.ActivityNavigator;
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesIntentHelper$androidApp_com_laequitacionReleaseFactory implements Factory<ActivityNavigator> {
  private final HelperModule module;

  private final Provider<App> appProvider;

  private final Provider<JsonConverter> jsonUtilsKNProvider;

  public HelperModule_ProvidesIntentHelper$androidApp_com_laequitacionReleaseFactory(HelperModule module, Provider<App> appProvider, Provider<JsonConverter> jsonUtilsKNProvider) {  
    this.module = module;
    this.appProvider = appProvider;
    this.jsonUtilsKNProvider = jsonUtilsKNProvider;
  }

  @Override
  public ActivityNavigator get() {  
    // Each call asks both providers again, the App first and the converter second, and calls the
    // module again; nothing is cached here, so whether one navigator is reused rests with the
    // providers and the module.
    return providesIntentHelper$androidApp_com_laequitacionRelease(module, appProvider.get(), jsonUtilsKNProvider.get());
  }

  public static HelperModule_ProvidesIntentHelper$androidApp_com_laequitacionReleaseFactory create(HelperModule module, Provider<App> appProvider, Provider<JsonConverter> jsonUtilsKNProvider) {  
    return new HelperModule_ProvidesIntentHelper$androidApp_com_laequitacionReleaseFactory(module, appProvider, jsonUtilsKNProvider);
  }

  public static ActivityNavigator providesIntentHelper$androidApp_com_laequitacionRelease(HelperModule instance, App app, JsonConverter json) {  
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injected code.
    return Preconditions.checkNotNullFromProvides(instance.providesIntentHelper$androidApp_com_laequitacionRelease(app, json));
  }
}
