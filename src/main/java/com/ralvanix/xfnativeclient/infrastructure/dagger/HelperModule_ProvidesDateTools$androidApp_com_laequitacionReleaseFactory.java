/*
 * Yields a DateFormatter that the HelperModule builds from the App instance. The App is fetched
 * through its Provider on every get call, and each call runs the module method again rather than
 * reusing an earlier formatter.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesDateTools$androidApp_com_laequitacionReleaseFactory implements Factory<DateFormatter> {
    private final Provider<App> appProvider;
    private final HelperModule module;

    public HelperModule_ProvidesDateTools$androidApp_com_laequitacionReleaseFactory(HelperModule helperModule, Provider<App> provider) {
        this.module = helperModule;
        this.appProvider = provider;
    }

    @Override // javax.inject.Provider
    public DateFormatter get() {
        return providesDateTools$androidApp_com_laequitacionRelease(this.module, this.appProvider.get());
    }

    public static HelperModule_ProvidesDateTools$androidApp_com_laequitacionReleaseFactory create(HelperModule helperModule, Provider<App> provider) {
        return new HelperModule_ProvidesDateTools$androidApp_com_laequitacionReleaseFactory(helperModule, provider);
    }

    /**
     * This static form takes an already resolved App, letting callers skip the factory.
     * checkNotNullFromProvides throws a NullPointerException if the module returns null.
     */
    public static DateFormatter providesDateTools$androidApp_com_laequitacionRelease(HelperModule helperModule, App app) {
        return Preconditions.checkNotNullFromProvides(helperModule.providesDateTools$androidApp_com_laequitacionRelease(app));
    }
}
