/*
 * Each method writes its value straight into one field of the given AppFirebaseMessagingService,
 * with no null check, and the field name does not always follow the value's type:
 * OperatingSystemTask goes to tokenHelper, RemoteApi to notificationRepository,
 * ForumCacheRepository to databaseKN, NotificationPainter to analyticsTracker,
 * ThreadActionListener to workerHelperKN and Logger to rlogKN. The methods touch different fields,
 * so the order in which they are called does not matter.
 */
package messaging;

import com.ralvanix.xfnativeclient.services.AppFirebaseMessagingService;
import app.cache.ForumCacheRepository;
import app.prefs.RemoteApi;
import app.prefs.SettingsRepository;
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;
import com.ralvanix.xfnativeclient.sharedcode.helpers.OperatingSystemTask;
import notifications.NotificationPainter;

/**
 * Static setters for the messaging service's seven injected fields; each only assigns.
 */
public final class AppFirebaseMessagingServiceInjector {
  public static void injectSettingsRepository(AppFirebaseMessagingService instance, SettingsRepository value) {
    instance.settingsRepository = value;
  }

  public static void injectOperatingSystemTask(AppFirebaseMessagingService instance, OperatingSystemTask value) {
    instance.tokenHelper = value;
  }

  public static void injectRemoteApi(AppFirebaseMessagingService instance, RemoteApi value) {
    instance.notificationRepository = value;
  }

  public static void injectForumCacheRepository(AppFirebaseMessagingService instance, ForumCacheRepository value) {
    instance.databaseKN = value;
  }

  public static void injectNotificationPainter(AppFirebaseMessagingService instance, NotificationPainter value) {
    instance.analyticsTracker = value;
  }

  public static void injectThreadActionListener(AppFirebaseMessagingService instance, ThreadActionListener value) {
    instance.workerHelperKN = value;
  }

  public static void injectLogger(AppFirebaseMessagingService instance, Logger value) {
    instance.rlogKN = value;
  }
}
