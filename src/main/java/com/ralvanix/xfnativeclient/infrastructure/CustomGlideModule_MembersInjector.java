/*
 * Two setters for CustomGlideModule: the OkHttp client provider goes into okProvider and the
 * global variables into globalVariablesKN.
 */
package com.ralvanix.xfnativeclient.infrastructure;

import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider;
import globals.GlobalVariables;

/**
 * Static setters for CustomGlideModule's injected fields; each only assigns.
 */
public final class CustomGlideModule_MembersInjector {
  public static void injectOkProvider(CustomGlideModule instance, OkHttpClientProvider value) {
    instance.okProvider = value;
  }

  public static void injectGlobalVariablesKN(CustomGlideModule instance, GlobalVariables value) {
    instance.globalVariablesKN = value;
  }
}
