/*
 * Wraps AppModule's App binding as a Dagger Factory: each get() asks the module again and rejects
 * a null result with the library's null check, and any caching happens outside this factory.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return providesApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static App providesApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }
}
