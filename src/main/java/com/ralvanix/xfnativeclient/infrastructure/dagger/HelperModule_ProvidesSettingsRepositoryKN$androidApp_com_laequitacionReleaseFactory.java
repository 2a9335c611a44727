/*
 * Builds a SettingsRepository from a single JsonConverter dependency. get() fetches the
 * JsonConverter from its provider, and the static method passes it to the HelperModule method and
 * throws if the result is null. The factory keeps no state beyond its two final fields.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.SettingsRepository;

import javax.inject.Provider;

public final class HelperModule_ProvidesSettingsRepositoryKN$androidApp_com_laequitacionReleaseFactory implements Factory<SettingsRepository> {
  private final HelperModule module;

  private final Provider<JsonConverter> jsonUtilsKNProvider;

  public HelperModule_ProvidesSettingsRepositoryKN$androidApp_com_laequitacionReleaseFactory(
      HelperModule module, Provider<JsonConverter> jsonUtilsKNProvider) {
    this.module = module;
    this.jsonUtilsKNProvider = jsonUtilsKNProvider;
  }

  @Override
  public SettingsRepository get() {
    // Fetches a fresh JsonConverter from the provider each time; whether it is the same instance
    // depends on that provider.
    return providesSettingsRepositoryKN$androidApp_com_laequitacionRelease(module, jsonUtilsKNProvider.get());
  }

  public static HelperModule_ProvidesSettingsRepositoryKN$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<JsonConverter> jsonUtilsKNProvider) {
    return new HelperModule_ProvidesSettingsRepositoryKN$androidApp_com_laequitacionReleaseFactory(module, jsonUtilsKNProvider);
  }

  public static SettingsRepository providesSettingsRepositoryKN$androidApp_com_laequitacionRelease(
      HelperModule instance, JsonConverter jsonUtils) {
    // A null return from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsRepositoryKN$androidApp_com_laequitacionRelease(jsonUtils));
  }
}
