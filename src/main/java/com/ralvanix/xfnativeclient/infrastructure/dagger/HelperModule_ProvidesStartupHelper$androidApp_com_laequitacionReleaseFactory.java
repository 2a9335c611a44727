/*
 * Produces an ActionCallback from a FileStorage dependency via a HelperModule provides method.
 * get() resolves the FileStorage provider on every call. The static method forwards the value to
 * the module and throws if the module returns null.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage;
import com.ralvanix.xfnativeclient.sharedcode.helpers.ActionCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The produced type is ActionCallback; consumers asking for an ActionCallback through this factory
 * receive whatever the module builds from the FileStorage.
 */
public final class HelperModule_ProvidesStartupHelper$androidApp_com_laequitacionReleaseFactory implements Factory<ActionCallback> {
  private final HelperModule module;

  private final Provider<FileStorage> fileHelperKNProvider;

  public HelperModule_ProvidesStartupHelper$androidApp_com_laequitacionReleaseFactory(
      HelperModule module, Provider<FileStorage> fileHelperKNProvider) {
    this.module = module;
    this.fileHelperKNProvider = fileHelperKNProvider;
  }

  @Override
  public ActionCallback get() {
    // The only provider lookup; if it throws, the module method is not called.
    return providesStartupHelper$androidApp_com_laequitacionRelease(module, fileHelperKNProvider.get());
  }

  public static HelperModule_ProvidesStartupHelper$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<FileStorage> fileHelperKNProvider) {
    return new HelperModule_ProvidesStartupHelper$androidApp_com_laequitacionReleaseFactory(module, fileHelperKNProvider);
  }

  public static ActionCallback providesStartupHelper$androidApp_com_laequitacionRelease(
      HelperModule instance, FileStorage fileHelper) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesStartupHelper$androidApp_com_laequitacionRelease(fileHelper));
  }
}
