/*
 * Assigns four FullScreenAttachmentActivity fields, one per static method: the FileStorage to
 * fileHelperKN, the JsonConverter to jsonUtilsKN, the OkHttpClientProvider to okHttpClientProvider
 * and the ApiService to restClientKN.
 */
package com.ralvanix.xfnativeclient.view.activities.full_screen;

import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider;
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage;
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;


public final class FullScreenAttachmentActivityMembersInjector {
  public static void injectFirstHelper(FullScreenAttachmentActivity instance,
      FileStorage firstHelper) {
    instance.fileHelperKN = firstHelper;
  }

  public static void injectSecondHelper(FullScreenAttachmentActivity instance,
      JsonConverter secondHelper) {
    instance.jsonUtilsKN = secondHelper;
  }

  public static void injectOkHttpClientProvider(FullScreenAttachmentActivity instance,
      OkHttpClientProvider okHttpClientProvider) {
    instance.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Like the other methods, it stores the reference itself with no null check, so the activity
   * shares whatever ApiService instance the caller holds.
   */
  public static void injectRestClient(FullScreenAttachmentActivity instance, ApiService restClient) {
    instance.restClientKN = restClient;
  }
}
