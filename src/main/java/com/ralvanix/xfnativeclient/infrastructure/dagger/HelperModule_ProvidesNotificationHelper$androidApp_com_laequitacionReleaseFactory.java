/*
 * Supplies a NotificationPainter that HelperModule builds from the App, a SettingsRepository, a
 * Logger and a FileStorage. get fetches one instance from each provider in that order and passes
 * them on unchanged, and the static method then rejects a null result from the module. No state is
 * kept apart from the module and the four providers, so each get call builds through the module
 * again.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.App;
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.prefs.SettingsRepository;

import javax.inject.Provider;

import notifications.NotificationPainter;

public final class HelperModule_ProvidesNotificationHelper$androidApp_com_laequitacionReleaseFactory implements Factory<NotificationPainter> {
  private final HelperModule module;

  private final Provider<App> appProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Logger> rlogKNProvider;

  private final Provider<FileStorage> fileHelperKNProvider;

  /**
   * Arguments are stored without checks; a null provider only fails when get dereferences it.
   */
  public HelperModule_ProvidesNotificationHelper$androidApp_com_laequitacionReleaseFactory(HelperModule module, Provider<App> appProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Logger> rlogKNProvider, Provider<FileStorage> fileHelperKNProvider) {  
    this.module = module;
    this.appProvider = appProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.rlogKNProvider = rlogKNProvider;
    this.fileHelperKNProvider = fileHelperKNProvider;
  }

  @Override
  public NotificationPainter get() {  
    // If a provider throws, for example the FileStorage one, the providers before it have already
    // been asked and no painter is returned.
    return providesNotificationHelper$androidApp_com_laequitacionRelease(module, appProvider.get(), settingsRepositoryProvider.get(), rlogKNProvider.get(), fileHelperKNProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same five arguments in the same order.
   */
  public static HelperModule_ProvidesNotificationHelper$androidApp_com_laequitacionReleaseFactory create(
      HelperModule module, Provider<App> appProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Logger> rlogKNProvider, Provider<FileStorage> fileHelperKNProvider) {
    return new HelperModule_ProvidesNotificationHelper$androidApp_com_laequitacionReleaseFactory(module, appProvider, settingsRepositoryProvider, rlogKNProvider, fileHelperKNProvider);
  }

  public static NotificationPainter providesNotificationHelper$androidApp_com_laequitacionRelease(
      HelperModule instance, App app, SettingsRepository settingsRepositoryKN, Logger logger, FileStorage fileStorage) {  
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationHelper$androidApp_com_laequitacionRelease(app, settingsRepositoryKN, logger, fileStorage));
  }
}
