/*
 * Supplies a JsonConverter by calling the HelperModule method that takes no arguments each time
 * get is asked, and fails fast if that method returns null.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvidesJsonUtilKN$androidApp_com_laequitacionReleaseFactory implements Factory<JsonConverter> {
  private final HelperModule module;

  public HelperModule_ProvidesJsonUtilKN$androidApp_com_laequitacionReleaseFactory(HelperModule module) {  
    this.module = module;
  }

  @Override
  public JsonConverter get() {  
    // No provider is consulted, so every call goes straight to the module method, and any sharing
    // of one converter rests with the module itself.
    return providesJsonUtilKN$androidApp_com_laequitacionRelease(module);
  }

  public static HelperModule_ProvidesJsonUtilKN$androidApp_com_laequitacionReleaseFactory create(HelperModule module) {  
    return new HelperModule_ProvidesJsonUtilKN$androidApp_com_laequitacionReleaseFactory(module);
  }

  public static JsonConverter providesJsonUtilKN$androidApp_com_laequitacionRelease(HelperModule instance) {  
    return Preconditions.checkNotNullFromProvides(instance.providesJsonUtilKN$androidApp_com_laequitacionRelease());
  }
}
