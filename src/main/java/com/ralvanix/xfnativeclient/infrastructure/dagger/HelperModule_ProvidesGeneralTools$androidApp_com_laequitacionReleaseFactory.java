/*
 * Hands out a GeneralTools instance straight from the HelperModule it wraps, with no other
 * dependencies. Every get call runs the module method again.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tools.GeneralTools;

public final class HelperModule_ProvidesGeneralTools$androidApp_com_laequitacionReleaseFactory implements Factory<GeneralTools> {
    private final HelperModule module;

    public HelperModule_ProvidesGeneralTools$androidApp_com_laequitacionReleaseFactory(HelperModule helperModule) {
        this.module = helperModule;
    }

    @Override // javax.inject.Provider
    public GeneralTools get() {
        return providesGeneralTools$androidApp_com_laequitacionRelease(this.module);
    }

    public static HelperModule_ProvidesGeneralTools$androidApp_com_laequitacionReleaseFactory create(HelperModule helperModule) {
        return new HelperModule_ProvidesGeneralTools$androidApp_com_laequitacionReleaseFactory(helperModule);
    }

    /**
     * This static path works without a factory instance. checkNotNullFromProvides throws a
     * NullPointerException rather than returning null if the module method yields null.
     */
    public static GeneralTools providesGeneralTools$androidApp_com_laequitacionRelease(HelperModule helperModule) {
        return Preconditions.checkNotNullFromProvides(helperModule.providesGeneralTools$androidApp_com_laequitacionRelease());
    }
}
