/*
 * Exposes HelperModule's ActivityOperation binding to the graph through a Factory that needs no
 * other dependency than the module itself.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.helpers.ActivityOperation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvidesAdmobConsentHelper$androidApp_com_laequitacionReleaseFactory implements Factory<ActivityOperation> {
  private final HelperModule module;

  public HelperModule_ProvidesAdmobConsentHelper$androidApp_com_laequitacionReleaseFactory(
      HelperModule module) {
    this.module = module;
  }

  @Override
  public ActivityOperation get() {
    return providesAdmobConsentHelper$androidApp_com_laequitacionRelease(module);
  }

  public static HelperModule_ProvidesAdmobConsentHelper$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module) {
    return new HelperModule_ProvidesAdmobConsentHelper$androidApp_com_laequitacionReleaseFactory(module);
  }

  public static ActivityOperation providesAdmobConsentHelper$androidApp_com_laequitacionRelease(
      HelperModule instance) {
    // Static entry point usable without a factory instance; it calls the module method directly
    // and throws NullPointerException if that method returns null, so the binding never yields
    // null silently.
    return Preconditions.checkNotNullFromProvides(instance.providesAdmobConsentHelper$androidApp_com_laequitacionRelease());
  }
}
