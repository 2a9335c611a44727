/*
 * Builds a SuspendableTask from five collaborators: RemoteApi, ForumCacheRepository, ApiService,
 * NotificationPainter and FileStorage. It passes them, together with the HelperModule, to the
 * module's notification helper method. The factory stores only Provider handles, so nothing is
 * looked up until get runs. Each get call resolves every provider and invokes the module afresh,
 * and no result is kept.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import app.cache.ForumCacheRepository;
import app.prefs.RemoteApi;

import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage;
import com.ralvanix.xfnativeclient.sharedcode.helpers.SuspendableTask;
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import notifications.NotificationPainter;

public final class HelperModule_ProvidesCommonNotificationHelper$androidApp_com_laequitacionReleaseFactory implements Factory<SuspendableTask> {
    private final Provider<ForumCacheRepository> databaseKNProvider;
    private final Provider<FileStorage> fileHelperKNProvider;
    private final HelperModule module;
    private final Provider<NotificationPainter> notificationPainterProvider;
    private final Provider<RemoteApi> repositIRepositoryKNProvider;
    private final Provider<ApiService> restClientKNProvider;

    /**
     * Positional order matters: the providers are taken as RemoteApi, ForumCacheRepository,
     * ApiService, NotificationPainter, FileStorage. This differs from the field declaration order,
     * and create forwards them in this same order.
     */
    public HelperModule_ProvidesCommonNotificationHelper$androidApp_com_laequitacionReleaseFactory(HelperModule helperModule, Provider<RemoteApi> provider, Provider<ForumCacheRepository> provider2, Provider<ApiService> provider3, Provider<NotificationPainter> provider4, Provider<FileStorage> provider5) {
        this.module = helperModule;
        this.repositIRepositoryKNProvider = provider;
        this.databaseKNProvider = provider2;
        this.restClientKNProvider = provider3;
        this.notificationPainterProvider = provider4;
        this.fileHelperKNProvider = provider5;
    }

    @Override // javax.inject.Provider
    public SuspendableTask get() {
        // Java evaluates the arguments left to right, so providers are resolved in constructor
        // order. If one provider throws, the later ones are never asked.
        return providesCommonNotificationHelper$androidApp_com_laequitacionRelease(this.module, this.repositIRepositoryKNProvider.get(), this.databaseKNProvider.get(), this.restClientKNProvider.get(), this.notificationPainterProvider.get(), this.fileHelperKNProvider.get());
    }

    public static HelperModule_ProvidesCommonNotificationHelper$androidApp_com_laequitacionReleaseFactory create(HelperModule helperModule, Provider<RemoteApi> provider, Provider<ForumCacheRepository> provider2, Provider<ApiService> provider3, Provider<NotificationPainter> provider4, Provider<FileStorage> provider5) {
        return new HelperModule_ProvidesCommonNotificationHelper$androidApp_com_laequitacionReleaseFactory(helperModule, provider, provider2, provider3, provider4, provider5);
    }

    /**
     * This static form accepts already resolved values. A null result from the module method makes
     * checkNotNullFromProvides throw a NullPointerException instead of handing back null.
     */
    public static SuspendableTask providesCommonNotificationHelper$androidApp_com_laequitacionRelease(HelperModule helperModule, RemoteApi RemoteApi, ForumCacheRepository forumCacheRepository, ApiService apiService, NotificationPainter notificationPainter, FileStorage FileStorage) {
        return Preconditions.checkNotNullFromProvides(helperModule.providesCommonNotificationHelper$androidApp_com_laequitacionRelease(RemoteApi, forumCacheRepository, apiService, notificationPainter, FileStorage));
    }
}
