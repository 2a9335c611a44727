/*
 * Hands out an ExceptionListener taken straight from the HelperModule it wraps, with no provider
 * dependencies. Each get call invokes the module method again, and this class caches nothing.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.sharedcode.helpers.ExceptionListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvidesCrashlyticsKN$androidApp_com_laequitacionReleaseFactory implements Factory<ExceptionListener> {
    private final HelperModule module;

    public HelperModule_ProvidesCrashlyticsKN$androidApp_com_laequitacionReleaseFactory(HelperModule helperModule) {
        this.module = helperModule;
    }

    @Override // javax.inject.Provider
    public ExceptionListener get() {
        return providesCrashlyticsKN$androidApp_com_laequitacionRelease(this.module);
    }

    public static HelperModule_ProvidesCrashlyticsKN$androidApp_com_laequitacionReleaseFactory create(HelperModule helperModule) {
        return new HelperModule_ProvidesCrashlyticsKN$androidApp_com_laequitacionReleaseFactory(helperModule);
    }

    /**
     * This static path builds the listener without a factory instance. checkNotNullFromProvides
     * turns a null module result into a NullPointerException.
     */
    public static ExceptionListener providesCrashlyticsKN$androidApp_com_laequitacionRelease(HelperModule helperModule) {
        return Preconditions.checkNotNullFromProvides(helperModule.providesCrashlyticsKN$androidApp_com_laequitacionRelease());
    }
}
