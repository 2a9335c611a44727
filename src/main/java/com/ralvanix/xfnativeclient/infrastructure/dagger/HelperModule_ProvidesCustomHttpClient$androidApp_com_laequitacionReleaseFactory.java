/*
 * Creates a CustomHttpClient from four resolved inputs: a Logger, a JsonConverter, a
 * GlobalVariables and a SettingsRepository. It hands them, with the HelperModule, to the matching
 * module method. The inputs are held as Provider handles and resolved only inside get. Each
 * request for a client therefore performs a new lookup of every input and a fresh module call, and
 * the factory stores no client.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import globals.GlobalVariables;

import app.prefs.SettingsRepository;

import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.rest.CustomHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesCustomHttpClient$androidApp_com_laequitacionReleaseFactory implements Factory<CustomHttpClient> {
    private final Provider<GlobalVariables> globalVariablesKNProvider;
    private final Provider<JsonConverter> jsonUtilsKNProvider;
    private final HelperModule module;
    private final Provider<Logger> rlogKNProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Parameter order is Logger, JsonConverter, GlobalVariables, SettingsRepository. The first two
     * land in rlogKNProvider and jsonUtilsKNProvider, and create passes its arguments through
     * unchanged in this order.
     */
    public HelperModule_ProvidesCustomHttpClient$androidApp_com_laequitacionReleaseFactory(HelperModule helperModule, Provider<Logger> provider, Provider<JsonConverter> provider2, Provider<GlobalVariables> provider3, Provider<SettingsRepository> provider4) {
        this.module = helperModule;
        this.rlogKNProvider = provider;
        this.jsonUtilsKNProvider = provider2;
        this.globalVariablesKNProvider = provider3;
        this.settingsRepositoryProvider = provider4;
    }

    @Override // javax.inject.Provider
    public CustomHttpClient get() {
        // Arguments resolve left to right, so the Logger provider is asked first and
        // SettingsRepository last. An exception from an earlier provider skips the rest.
        return providesCustomHttpClient$androidApp_com_laequitacionRelease(this.module, this.rlogKNProvider.get(), this.jsonUtilsKNProvider.get(), this.globalVariablesKNProvider.get(), this.settingsRepositoryProvider.get());
    }

    public static HelperModule_ProvidesCustomHttpClient$androidApp_com_laequitacionReleaseFactory create(HelperModule helperModule, Provider<Logger> provider, Provider<JsonConverter> provider2, Provider<GlobalVariables> provider3, Provider<SettingsRepository> provider4) {
        return new HelperModule_ProvidesCustomHttpClient$androidApp_com_laequitacionReleaseFactory(helperModule, provider, provider2, provider3, provider4);
    }

    /**
     * This static variant lets a caller holding resolved values build the client directly.
     * checkNotNullFromProvides rejects a null client from the module with a NullPointerException.
     */
    public static CustomHttpClient providesCustomHttpClient$androidApp_com_laequitacionRelease(HelperModule helperModule, Logger rlog, JsonConverter jsonConverter, GlobalVariables globalVariables, SettingsRepository settingsRepository) {
        return Preconditions.checkNotNullFromProvides(helperModule.providesCustomHttpClient$androidApp_com_laequitacionRelease(rlog, jsonConverter, globalVariables, settingsRepository));
    }
}
