/*
 * Supplies an OptionsRepository that HelperModule builds from a Logger, a SettingsRepository and
 * an ApiService. The logger comes first here, so get asks the logger provider before the settings
 * and the API client, and passes them to the module in the same order. Each call asks all three
 * providers again and calls the module again, and a null result becomes a NullPointerException.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.OptionsRepository;
import app.prefs.SettingsRepository;

import javax.inject.Provider;

public final class HelperModule_ProvidesOptionsRepository$androidApp_com_laequitacionReleaseFactory implements Factory<OptionsRepository> {
    private final HelperModule module;

    private final Provider<Logger> rlogKNProvider;

    private final Provider<SettingsRepository> settingsRepositoryProvider;

    private final Provider<ApiService> restClientKNProvider;

    /**
     * References are kept as given; a null provider goes unnoticed until get calls it.
     */
    public HelperModule_ProvidesOptionsRepository$androidApp_com_laequitacionReleaseFactory(HelperModule module, Provider<Logger> rlogKNProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<ApiService> restClientKNProvider) {
        this.module = module;
        this.rlogKNProvider = rlogKNProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.restClientKNProvider = restClientKNProvider;
    }

    @Override
    public OptionsRepository get() {
        // If the settings provider throws, the logger has already been fetched but the ApiService
        // provider is never asked.
        return providesOptionsRepository$androidApp_com_laequitacionRelease(module, rlogKNProvider.get(), settingsRepositoryProvider.get(), restClientKNProvider.get());
    }

    public static HelperModule_ProvidesOptionsRepository$androidApp_com_laequitacionReleaseFactory create(
            HelperModule module, Provider<Logger> rlogKNProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<ApiService> restClientKNProvider) {
        return new HelperModule_ProvidesOptionsRepository$androidApp_com_laequitacionReleaseFactory(module, rlogKNProvider, settingsRepositoryProvider, restClientKNProvider);
    }

    /**
     * Static form for callers that already hold the three objects; its argument order must match
     * the module method.
     */
    public static OptionsRepository providesOptionsRepository$androidApp_com_laequitacionRelease(
            HelperModule instance, Logger logger, SettingsRepository settingsRepositoryKN, ApiService api) {
        return Preconditions.checkNotNullFromProvides(instance.providesOptionsRepository$androidApp_com_laequitacionRelease(logger, settingsRepositoryKN, api));
    }
}
