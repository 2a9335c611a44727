/*
 * Supplies a MediaPickerHandler that HelperModule builds from a SettingsRepository, the App and
 * GlobalVariables. Unlike the database and notification factories above, the settings come before
 * the App, and get keeps that order both when asking the providers and when calling the module.
 * Every get call repeats the whole lookup and construction, and a null result from the module
 * becomes a NullPointerException.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import globals.GlobalVariables;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.helpers.MediaPickerHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.SettingsRepository;

import javax.inject.Provider;

public final class HelperModule_ProvidesMediaChooser$androidApp_com_laequitacionReleaseFactory implements Factory<MediaPickerHandler> {
    private final HelperModule module;

    private final Provider<SettingsRepository> settingsRepositoryProvider;

    private final Provider<App> appProvider;

    private final Provider<GlobalVariables> globalVariablesKNProvider;

    public HelperModule_ProvidesMediaChooser$androidApp_com_laequitacionReleaseFactory(HelperModule module, Provider<SettingsRepository> settingsRepositoryProvider, Provider<App> appProvider, Provider<GlobalVariables> globalVariablesKNProvider) {
        this.module = module;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.appProvider = appProvider;
        this.globalVariablesKNProvider = globalVariablesKNProvider;
    }

    @Override
    public MediaPickerHandler get() {
        // Reordering these calls would change which provider runs first, which matters if one
        // provider's get has side effects or can throw.
        return providesMediaChooser$androidApp_com_laequitacionRelease(module, settingsRepositoryProvider.get(), appProvider.get(), globalVariablesKNProvider.get());
    }

    public static HelperModule_ProvidesMediaChooser$androidApp_com_laequitacionReleaseFactory create(
            HelperModule module, Provider<SettingsRepository> settingsRepositoryProvider, Provider<App> appProvider, Provider<GlobalVariables> globalVariablesKNProvider) {
        return new HelperModule_ProvidesMediaChooser$androidApp_com_laequitacionReleaseFactory(module, settingsRepositoryProvider, appProvider, globalVariablesKNProvider);
    }

    /**
     * The parameter order here must match the module method, settings then App then variables;
     * this static form skips the providers entirely.
     */
    public static MediaPickerHandler providesMediaChooser$androidApp_com_laequitacionRelease(
            HelperModule instance, SettingsRepository settingsRepositoryKN, App app, GlobalVariables variables) {
        return Preconditions.checkNotNullFromProvides(instance.providesMediaChooser$androidApp_com_laequitacionRelease(settingsRepositoryKN, app, variables));
    }
}
