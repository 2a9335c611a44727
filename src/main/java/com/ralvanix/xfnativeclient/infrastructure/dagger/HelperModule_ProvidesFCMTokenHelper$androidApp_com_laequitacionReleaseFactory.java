/*
 * Builds an OperatingSystemTask by resolving a SettingsRepository, an ApiService and a
 * GlobalVariables, then handing them to a HelperModule method. GlobalVariables is the type the
 * FlavorVariables factory in this package produces from a FileStorage. Every get call resolves all
 * three providers and invokes the module again, and nothing is cached in the factory.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import globals.GlobalVariables;

import app.prefs.SettingsRepository;

import com.ralvanix.xfnativeclient.sharedcode.helpers.OperatingSystemTask;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesFCMTokenHelper$androidApp_com_laequitacionReleaseFactory implements Factory<OperatingSystemTask> {
    private final Provider<GlobalVariables> globalVariablesKNProvider;
    private final HelperModule module;
    private final Provider<ApiService> restClientKNProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    /**
     * Order is SettingsRepository, ApiService, GlobalVariables. restClientKNProvider holds the
     * ApiService.
     */
    public HelperModule_ProvidesFCMTokenHelper$androidApp_com_laequitacionReleaseFactory(HelperModule helperModule, Provider<SettingsRepository> provider, Provider<ApiService> provider2, Provider<GlobalVariables> provider3) {
        this.module = helperModule;
        this.settingsRepositoryProvider = provider;
        this.restClientKNProvider = provider2;
        this.globalVariablesKNProvider = provider3;
    }

    @Override // javax.inject.Provider
    public OperatingSystemTask get() {
        // SettingsRepository is resolved first and GlobalVariables last, following Java's
        // left-to-right argument evaluation.
        return providesFCMTokenHelper$androidApp_com_laequitacionRelease(this.module, this.settingsRepositoryProvider.get(), this.restClientKNProvider.get(), this.globalVariablesKNProvider.get());
    }

    public static HelperModule_ProvidesFCMTokenHelper$androidApp_com_laequitacionReleaseFactory create(HelperModule helperModule, Provider<SettingsRepository> provider, Provider<ApiService> provider2, Provider<GlobalVariables> provider3) {
        return new HelperModule_ProvidesFCMTokenHelper$androidApp_com_laequitacionReleaseFactory(helperModule, provider, provider2, provider3);
    }

    /**
     * This static variant serves callers with resolved values. checkNotNullFromProvides throws a
     * NullPointerException when the module returns null instead of a task.
     */
    public static OperatingSystemTask providesFCMTokenHelper$androidApp_com_laequitacionRelease(HelperModule helperModule, SettingsRepository settingsRepository, ApiService apiService, GlobalVariables globalVariables) {
        return Preconditions.checkNotNullFromProvides(helperModule.providesFCMTokenHelper$androidApp_com_laequitacionRelease(settingsRepository, apiService, globalVariables));
    }
}
