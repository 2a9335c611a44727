/*
 * Creates a StatusProvider from the App instance alone. get() resolves the App provider and the
 * static method passes it to HelperModule, rejecting a null result.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.sharedcode.helpers.StatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesToolsKN$androidApp_com_laequitacionReleaseFactory implements Factory<StatusProvider> {
  private final HelperModule module;

  private final Provider<App> appProvider;

  public HelperModule_ProvidesToolsKN$androidApp_com_laequitacionReleaseFactory(HelperModule module,
      Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public StatusProvider get() {
    // Resolves App anew on each call before asking the module; a failing provider prevents the
    // module call.
    return providesToolsKN$androidApp_com_laequitacionRelease(module, appProvider.get());
  }

  public static HelperModule_ProvidesToolsKN$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<App> appProvider) {
    return new HelperModule_ProvidesToolsKN$androidApp_com_laequitacionReleaseFactory(module, appProvider);
  }

  public static StatusProvider providesToolsKN$androidApp_com_laequitacionRelease(HelperModule instance,
      App app) {
    // Null from the module becomes a NullPointerException instead of a null StatusProvider.
    return Preconditions.checkNotNullFromProvides(instance.providesToolsKN$androidApp_com_laequitacionRelease(app));
  }
}
