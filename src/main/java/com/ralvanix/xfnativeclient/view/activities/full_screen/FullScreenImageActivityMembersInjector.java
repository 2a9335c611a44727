package com.ralvanix.xfnativeclient.view.activities.full_screen;

import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider;
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;

import dagger.MembersInjector;

/**
 * Static setters Dagger uses for FullScreenImageActivity. Each writes one field and checks
 * nothing.
 */
public final class FullScreenImageActivityMembersInjector implements MembersInjector<FullScreenImageActivity> {
  public static void injectHelper(FullScreenImageActivity instance, JsonConverter helper) {
    instance.jsonConverter = helper;
  }

  public static void injectOkHttpClientProvider(FullScreenImageActivity instance,
      OkHttpClientProvider okHttpClientProvider) {
    instance.okHttpClientProvider = okHttpClientProvider;
  }
}
