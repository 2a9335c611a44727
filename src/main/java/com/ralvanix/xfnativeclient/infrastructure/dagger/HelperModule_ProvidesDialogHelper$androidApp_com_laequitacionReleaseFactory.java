/*
 * Produces a DialogHelper from the App, a Translator, a Logger and a ForumCacheRepository. get
 * resolves these through their providers and passes them, with the HelperModule, to the module's
 * dialog helper method. Holding Provider handles defers every lookup until get runs. Each call
 * repeats all four lookups and the module call.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import app.cache.ForumCacheRepository;
import app.prefs.Translator;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.helpers.DialogHelper;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesDialogHelper$androidApp_com_laequitacionReleaseFactory implements Factory<DialogHelper> {
    private final Provider<App> appProvider;
    private final Provider<ForumCacheRepository> databaseKNProvider;
    private final Provider<Translator> languageRepositoryKNProvider;
    private final HelperModule module;
    private final Provider<Logger> rlogKNProvider;

    /**
     * Expected order is App, Translator, Logger, ForumCacheRepository.
     * languageRepositoryKNProvider holds the Translator and databaseKNProvider holds the
     * ForumCacheRepository.
     */
    public HelperModule_ProvidesDialogHelper$androidApp_com_laequitacionReleaseFactory(HelperModule helperModule, Provider<App> provider, Provider<Translator> provider2, Provider<Logger> provider3, Provider<ForumCacheRepository> provider4) {
        this.module = helperModule;
        this.appProvider = provider;
        this.languageRepositoryKNProvider = provider2;
        this.rlogKNProvider = provider3;
        this.databaseKNProvider = provider4;
    }

    @Override // javax.inject.Provider
    public DialogHelper get() {
        // Lookups happen left to right, App first, so an exception in one provider leaves the
        // later providers unasked.
        return providesDialogHelper$androidApp_com_laequitacionRelease(this.module, this.appProvider.get(), this.languageRepositoryKNProvider.get(), this.rlogKNProvider.get(), this.databaseKNProvider.get());
    }

    public static HelperModule_ProvidesDialogHelper$androidApp_com_laequitacionReleaseFactory create(HelperModule helperModule, Provider<App> provider, Provider<Translator> provider2, Provider<Logger> provider3, Provider<ForumCacheRepository> provider4) {
        return new HelperModule_ProvidesDialogHelper$androidApp_com_laequitacionReleaseFactory(helperModule, provider, provider2, provider3, provider4);
    }

    /**
     * A null DialogHelper from the module makes checkNotNullFromProvides throw a
     * NullPointerException instead of returning null.
     */
    public static DialogHelper providesDialogHelper$androidApp_com_laequitacionRelease(HelperModule helperModule, App app, Translator translator, Logger rlog, ForumCacheRepository forumCacheRepository) {
        return Preconditions.checkNotNullFromProvides(helperModule.providesDialogHelper$androidApp_com_laequitacionRelease(app, translator, rlog, forumCacheRepository));
    }
}
