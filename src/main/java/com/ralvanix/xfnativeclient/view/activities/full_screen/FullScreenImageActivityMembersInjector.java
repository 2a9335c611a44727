/*
 * Sets a FullScreenImageActivity's jsonUtilsKN to the given JsonConverter and its
 * okHttpClientProvider to the given OkHttpClientProvider, one field per static method, storing
 * each value unchecked.
 */
package com.ralvanix.xfnativeclient.view.activities.full_screen;

import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider;
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;


public final class FullScreenImageActivityMembersInjector {
  public static void injectHelper(FullScreenImageActivity instance, JsonConverter helper) {
    instance.jsonUtilsKN = helper;
  }

  public static void injectOkHttpClientProvider(FullScreenImageActivity instance,
      OkHttpClientProvider okHttpClientProvider) {
    instance.okHttpClientProvider = okHttpClientProvider;
  }
}
