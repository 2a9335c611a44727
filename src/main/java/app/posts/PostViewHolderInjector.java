/*
 * Four static setters fill a PostViewHolder's PostViewHelper, CustomWebViewClientProvider,
 * Translator and AdsBannerHelper fields. PostViewHolder is not imported, so it shares this
 * package, and the fields reached here need not be public. Each call overwrites its field without
 * checks.
 */
package app.posts;

import app.prefs.Translator;
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper;
import com.ralvanix.xfnativeclient.helpers.PostViewHelper;
import com.ralvanix.xfnativeclient.infrastructure.CustomWebViewClientProvider;

/**
 * Static setters for PostViewHolder's injected fields; each only assigns.
 */
public final class PostViewHolderInjector {
  public static void injectPostViewHelper(PostViewHolder instance, PostViewHelper value) {
    instance.renderHelper = value;
  }

  public static void injectCustomWebViewClientProvider(PostViewHolder instance, CustomWebViewClientProvider value) {
    instance.webViewClientProvider = value;
  }

  public static void injectTranslator(PostViewHolder instance, Translator value) {
    instance.languageRepositoryKN = value;
  }

  public static void injectAdsBannerHelper(PostViewHolder instance, AdsBannerHelper value) {
    instance.adMobUIRenderer = value;
  }
}
