/*
 * Supplies GlobalVariables by passing a resolved FileStorage to the HelperModule. The FileStorage
 * provider is consulted on every get call and the module method runs each time, so this factory
 * keeps no instance of its own.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import globals.GlobalVariables;

import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesFlavorVariables$androidApp_com_laequitacionReleaseFactory implements Factory<GlobalVariables> {
    private final Provider<FileStorage> fileHelperProvider;
    private final HelperModule module;

    public HelperModule_ProvidesFlavorVariables$androidApp_com_laequitacionReleaseFactory(HelperModule helperModule, Provider<FileStorage> provider) {
        this.module = helperModule;
        this.fileHelperProvider = provider;
    }

    @Override // javax.inject.Provider
    public GlobalVariables get() {
        return providesFlavorVariables$androidApp_com_laequitacionRelease(this.module, this.fileHelperProvider.get());
    }

    public static HelperModule_ProvidesFlavorVariables$androidApp_com_laequitacionReleaseFactory create(HelperModule helperModule, Provider<FileStorage> provider) {
        return new HelperModule_ProvidesFlavorVariables$androidApp_com_laequitacionReleaseFactory(helperModule, provider);
    }

    /**
     * This static form takes a ready FileStorage. checkNotNullFromProvides throws a
     * NullPointerException if the module returns null, so consumers such as the CustomHttpClient
     * and OperatingSystemTask factories never get a null GlobalVariables from here.
     */
    public static GlobalVariables providesFlavorVariables$androidApp_com_laequitacionRelease(HelperModule helperModule, FileStorage FileStorage) {
        return Preconditions.checkNotNullFromProvides(helperModule.providesFlavorVariables$androidApp_com_laequitacionRelease(FileStorage));
    }
}
