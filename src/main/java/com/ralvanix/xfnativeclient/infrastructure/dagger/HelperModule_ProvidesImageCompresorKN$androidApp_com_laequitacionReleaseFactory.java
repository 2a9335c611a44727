/*
 * Supplies a FileStorage that the HelperModule builds from the App. It resolves the App through
 * its provider on each get call and runs the module method every time. FileStorage is the input
 * that the GlobalVariables and SuspendableTask factories in this package take.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesImageCompresorKN$androidApp_com_laequitacionReleaseFactory implements Factory<FileStorage> {
    private final Provider<App> appProvider;
    private final HelperModule module;

    public HelperModule_ProvidesImageCompresorKN$androidApp_com_laequitacionReleaseFactory(HelperModule helperModule, Provider<App> provider) {
        this.module = helperModule;
        this.appProvider = provider;
    }

    @Override // javax.inject.Provider
    public FileStorage get() {
        return providesImageCompresorKN$androidApp_com_laequitacionRelease(this.module, this.appProvider.get());
    }

    public static HelperModule_ProvidesImageCompresorKN$androidApp_com_laequitacionReleaseFactory create(HelperModule helperModule, Provider<App> provider) {
        return new HelperModule_ProvidesImageCompresorKN$androidApp_com_laequitacionReleaseFactory(helperModule, provider);
    }

    /**
     * This static form takes a resolved App. checkNotNullFromProvides throws a
     * NullPointerException if the module returns null.
     */
    public static FileStorage providesImageCompresorKN$androidApp_com_laequitacionRelease(HelperModule helperModule, App app) {
        return Preconditions.checkNotNullFromProvides(helperModule.providesImageCompresorKN$androidApp_com_laequitacionRelease(app));
    }
}
