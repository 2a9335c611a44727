/*
 * Five static setters each store one dependency on a SelfHostedVideoPlayer, among them the
 * OkHttpClientProvider, which goes into okHttpProvider. SelfHostedVideoPlayer is imported from
 * another package, so every field written here must be public. No value is checked, not even for
 * null. The calls can run in any order, and a repeated call keeps the newer value.
 */
package app.ui.views;

import app.prefs.SettingsRepository;
import app.prefs.Translator;
import com.ralvanix.xfnativeclient.custom_views.SelfHostedVideoPlayer;
import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider;
import com.ralvanix.xfnativeclient.sharedcode.helpers.AttachmentLocator;
import globals.GlobalVariables;

/**
 * Static setters for SelfHostedVideoPlayer's injected fields; each only assigns.
 */
public final class SelfHostedVideoPlayerInjector {
  public static void injectSettingsRepository(SelfHostedVideoPlayer instance, SettingsRepository value) {
    instance.settingsRepositoryKN = value;
  }

  public static void injectOkHttpClientProvider(SelfHostedVideoPlayer instance, OkHttpClientProvider value) {
    instance.okHttpProvider = value;
  }

  public static void injectTranslator(SelfHostedVideoPlayer instance, Translator value) {
    instance.languageRepositoryKN = value;
  }

  public static void injectGlobalVariables(SelfHostedVideoPlayer instance, GlobalVariables value) {
    instance.globalVariablesKN = value;
  }

  public static void injectAttachmentLocator(SelfHostedVideoPlayer instance, AttachmentLocator value) {
    instance.generalEntityHelper = value;
  }
}
