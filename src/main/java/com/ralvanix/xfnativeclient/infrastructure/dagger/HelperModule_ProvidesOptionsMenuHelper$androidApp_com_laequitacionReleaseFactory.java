/*
 * Supplies a WatchMenuUpdater that HelperModule builds from the App alone, asking the App provider
 * once per get call.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.helpers.WatchMenuUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesOptionsMenuHelper$androidApp_com_laequitacionReleaseFactory implements Factory<WatchMenuUpdater> {
  private final HelperModule module;

  private final Provider<App> appProvider;

  /**
   * Stores both references without checking them.
   */
  public HelperModule_ProvidesOptionsMenuHelper$androidApp_com_laequitacionReleaseFactory(HelperModule module, Provider<App> appProvider) {  
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WatchMenuUpdater get() {  
    // No result is kept, so two get calls mean two App lookups and two calls into the module.
    return providesOptionsMenuHelper$androidApp_com_laequitacionRelease(module, appProvider.get());
  }

  public static HelperModule_ProvidesOptionsMenuHelper$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<App> appProvider) {
    return new HelperModule_ProvidesOptionsMenuHelper$androidApp_com_laequitacionReleaseFactory(module, appProvider);
  }

  public static WatchMenuUpdater providesOptionsMenuHelper$androidApp_com_laequitacionRelease(
      HelperModule instance, App app) {  
    // A null from the module fails here with a NullPointerException instead of reaching the code
    // that asked for the updater.
    return Preconditions.checkNotNullFromProvides(instance.providesOptionsMenuHelper$androidApp_com_laequitacionRelease(app));
  }
}
