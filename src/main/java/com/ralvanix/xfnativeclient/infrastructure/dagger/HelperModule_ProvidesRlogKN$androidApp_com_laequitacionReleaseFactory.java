/*
 * Produces a Logger from GlobalVariables and an ExceptionListener supplied by two providers. get()
 * resolves both on each call and passes them with the stored HelperModule to the static method.
 * That method invokes the module and throws if the result is null.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import globals.GlobalVariables;

import com.ralvanix.xfnativeclient.sharedcode.helpers.ExceptionListener;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesRlogKN$androidApp_com_laequitacionReleaseFactory implements Factory<Logger> {
  private final HelperModule module;

  private final Provider<GlobalVariables> globalVariablesKNProvider;

  /**
   * Supplies the ExceptionListener that the module receives as its second argument.
   */
  private final Provider<ExceptionListener> crashlyticsKNProvider;

  public HelperModule_ProvidesRlogKN$androidApp_com_laequitacionReleaseFactory(HelperModule module,
      Provider<GlobalVariables> globalVariablesKNProvider,
      Provider<ExceptionListener> crashlyticsKNProvider) {
    this.module = module;
    this.globalVariablesKNProvider = globalVariablesKNProvider;
    this.crashlyticsKNProvider = crashlyticsKNProvider;
  }

  @Override
  public Logger get() {
    // GlobalVariables is resolved before the ExceptionListener; if the first provider throws, the
    // second is never asked.
    return providesRlogKN$androidApp_com_laequitacionRelease(module, globalVariablesKNProvider.get(), crashlyticsKNProvider.get());
  }

  public static HelperModule_ProvidesRlogKN$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<GlobalVariables> globalVariablesKNProvider,
      Provider<ExceptionListener> crashlyticsKNProvider) {
    return new HelperModule_ProvidesRlogKN$androidApp_com_laequitacionReleaseFactory(module, globalVariablesKNProvider, crashlyticsKNProvider);
  }

  public static Logger providesRlogKN$androidApp_com_laequitacionRelease(HelperModule instance,
      GlobalVariables globalVariables, ExceptionListener crashlytics) {
    // Fails with a NullPointerException when the module gives back null, so a Logger obtained here
    // is always non-null.
    return Preconditions.checkNotNullFromProvides(instance.providesRlogKN$androidApp_com_laequitacionRelease(globalVariables, crashlytics));
  }
}
