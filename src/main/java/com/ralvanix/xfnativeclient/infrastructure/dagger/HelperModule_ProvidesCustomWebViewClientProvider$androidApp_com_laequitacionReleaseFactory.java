/*
 * Supplies a CustomWebViewClientProvider built by the HelperModule from an OkHttpClientProvider
 * and a Logger. Both inputs arrive as Provider handles and are resolved only when get runs, once
 * per call, before the module method is invoked. Nothing is cached here.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.infrastructure.CustomWebViewClientProvider;
import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesCustomWebViewClientProvider$androidApp_com_laequitacionReleaseFactory implements Factory<CustomWebViewClientProvider> {
    /**
     * The field shares its name with the OkHttpClientProvider type but holds a Provider of it.
     * That is why get calls get on it to obtain the actual OkHttpClientProvider.
     */
    private final Provider<OkHttpClientProvider> okHttpClientProvider;
    private final HelperModule module;
    private final Provider<Logger> rlogIRlogKNProvider;

    public HelperModule_ProvidesCustomWebViewClientProvider$androidApp_com_laequitacionReleaseFactory(HelperModule helperModule, Provider<OkHttpClientProvider> provider, Provider<Logger> provider2) {
        this.module = helperModule;
        this.okHttpClientProvider = provider;
        this.rlogIRlogKNProvider = provider2;
    }

    @Override // javax.inject.Provider
    public CustomWebViewClientProvider get() {
        // The OkHttpClientProvider is resolved before the Logger, because Java evaluates arguments
        // left to right.
        return providesCustomWebViewClientProvider$androidApp_com_laequitacionRelease(this.module, this.okHttpClientProvider.get(), this.rlogIRlogKNProvider.get());
    }

    public static HelperModule_ProvidesCustomWebViewClientProvider$androidApp_com_laequitacionReleaseFactory create(HelperModule helperModule, Provider<OkHttpClientProvider> provider, Provider<Logger> provider2) {
        return new HelperModule_ProvidesCustomWebViewClientProvider$androidApp_com_laequitacionReleaseFactory(helperModule, provider, provider2);
    }

    /**
     * This static form accepts both values already resolved. A null result from the module becomes
     * a NullPointerException via checkNotNullFromProvides.
     */
    public static CustomWebViewClientProvider providesCustomWebViewClientProvider$androidApp_com_laequitacionRelease(HelperModule helperModule, OkHttpClientProvider okHttpClientProvider, Logger rlog) {
        return Preconditions.checkNotNullFromProvides(helperModule.providesCustomWebViewClientProvider$androidApp_com_laequitacionRelease(okHttpClientProvider, rlog));
    }
}
