/*
 * Creates an ApiService from GlobalVariables, a CustomHttpClient and a StatusProvider by
 * forwarding them to a HelperModule method. get() resolves the three providers in that order on
 * each call. The static method calls the module and refuses a null result, and the factory's only
 * state is its final fields.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import globals.GlobalVariables;

import com.ralvanix.xfnativeclient.sharedcode.helpers.StatusProvider;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;
import com.ralvanix.xfnativeclient.sharedcode.rest.CustomHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesRestClientKN$androidApp_com_laequitacionReleaseFactory implements Factory<ApiService> {
  private final HelperModule module;

  private final Provider<GlobalVariables> globalVariablesKNProvider;

  /**
   * The CustomHttpClient handed to the module as its second argument; it is fetched again from
   * this provider on every get() call.
   */
  private final Provider<CustomHttpClient> customHttpClientProvider;

  private final Provider<StatusProvider> toolsKNProvider;

  public HelperModule_ProvidesRestClientKN$androidApp_com_laequitacionReleaseFactory(
      HelperModule module, Provider<GlobalVariables> globalVariablesKNProvider,
      Provider<CustomHttpClient> customHttpClientProvider,
      Provider<StatusProvider> toolsKNProvider) {
    this.module = module;
    this.globalVariablesKNProvider = globalVariablesKNProvider;
    this.customHttpClientProvider = customHttpClientProvider;
    this.toolsKNProvider = toolsKNProvider;
  }

  @Override
  public ApiService get() {
    // Evaluation runs left to right, so GlobalVariables is resolved before CustomHttpClient and
    // StatusProvider; an exception stops the remaining lookups.
    return providesRestClientKN$androidApp_com_laequitacionRelease(module, globalVariablesKNProvider.get(), customHttpClientProvider.get(), toolsKNProvider.get());
  }

  public static HelperModule_ProvidesRestClientKN$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<GlobalVariables> globalVariablesKNProvider,
      Provider<CustomHttpClient> customHttpClientProvider,
      Provider<StatusProvider> toolsKNProvider) {
    return new HelperModule_ProvidesRestClientKN$androidApp_com_laequitacionReleaseFactory(module, globalVariablesKNProvider, customHttpClientProvider, toolsKNProvider);
  }

  public static ApiService providesRestClientKN$androidApp_com_laequitacionRelease(
      HelperModule instance, GlobalVariables globalVariables, CustomHttpClient customHttpClient,
      StatusProvider tools) {
    // Turns a null return from the module into a NullPointerException, so callers never receive a
    // null ApiService.
    return Preconditions.checkNotNullFromProvides(instance.providesRestClientKN$androidApp_com_laequitacionRelease(globalVariables, customHttpClient, tools));
  }
}
