/*
 * Supplies an EditTextConfigurator by calling the HelperModule method that takes no arguments,
 * once per get call.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.helpers.EditTextConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvidesKeyboardHelper$androidApp_com_laequitacionReleaseFactory implements Factory<EditTextConfigurator> {
  private final HelperModule module;

  public HelperModule_ProvidesKeyboardHelper$androidApp_com_laequitacionReleaseFactory(HelperModule module) {  
    this.module = module;
  }

  @Override
  public EditTextConfigurator get() {  
    return providesKeyboardHelper$androidApp_com_laequitacionRelease(module);
  }

  /**
   * Static counterpart of the constructor; the module is stored as given and is not checked for
   * null until get runs.
   */
  public static HelperModule_ProvidesKeyboardHelper$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module) {
    return new HelperModule_ProvidesKeyboardHelper$androidApp_com_laequitacionReleaseFactory(module);
  }

  public static EditTextConfigurator providesKeyboardHelper$androidApp_com_laequitacionRelease(HelperModule instance) {  
    // A null result from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesKeyboardHelper$androidApp_com_laequitacionRelease());
  }
}
