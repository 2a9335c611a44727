/*
 * Two static setters fill a NotificationViewHolder of this package: the PostViewHelper goes into
 * renderHelper and the Translator into settings.
 */
package app.notifications;

import app.prefs.Translator;
import com.ralvanix.xfnativeclient.helpers.PostViewHelper;

/**
 * Static setters for NotificationViewHolder's injected fields; each only assigns.
 */
public final class AlertsViewHolderInjector {
  public static void injectPostViewHelper(NotificationViewHolder instance, PostViewHelper value) {
    instance.renderHelper = value;
  }

  public static void injectTranslator(NotificationViewHolder instance, Translator value) {
    instance.settings = value;
  }
}
