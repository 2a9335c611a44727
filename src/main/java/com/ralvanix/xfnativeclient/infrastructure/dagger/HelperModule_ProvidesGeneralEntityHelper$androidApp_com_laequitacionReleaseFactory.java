/*
 * Produces an AttachmentLocator from a JsonConverter, which get resolves through its provider and
 * passes with the HelperModule to the module method. The JsonConverter is the same type the
 * CustomHttpClient factory takes. Each get call repeats the lookup and the module call, and this
 * class keeps no result.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.sharedcode.helpers.AttachmentLocator;
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesGeneralEntityHelper$androidApp_com_laequitacionReleaseFactory implements Factory<AttachmentLocator> {
    private final Provider<JsonConverter> jsonUtilsKNProvider;
    private final HelperModule module;

    public HelperModule_ProvidesGeneralEntityHelper$androidApp_com_laequitacionReleaseFactory(HelperModule helperModule, Provider<JsonConverter> provider) {
        this.module = helperModule;
        this.jsonUtilsKNProvider = provider;
    }

    @Override // javax.inject.Provider
    public AttachmentLocator get() {
        return providesGeneralEntityHelper$androidApp_com_laequitacionRelease(this.module, this.jsonUtilsKNProvider.get());
    }

    public static HelperModule_ProvidesGeneralEntityHelper$androidApp_com_laequitacionReleaseFactory create(HelperModule helperModule, Provider<JsonConverter> provider) {
        return new HelperModule_ProvidesGeneralEntityHelper$androidApp_com_laequitacionReleaseFactory(helperModule, provider);
    }

    /**
     * This static variant serves callers holding a resolved JsonConverter. A null module result
     * makes checkNotNullFromProvides throw a NullPointerException.
     */
    public static AttachmentLocator providesGeneralEntityHelper$androidApp_com_laequitacionRelease(HelperModule helperModule, JsonConverter jsonConverter) {
        return Preconditions.checkNotNullFromProvides(helperModule.providesGeneralEntityHelper$androidApp_com_laequitacionRelease(jsonConverter));
    }
}
