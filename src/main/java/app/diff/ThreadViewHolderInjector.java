/*
 * Fills the seven dependency fields of a ThreadViewHolder, one static call per field. Each call
 * writes its argument straight into the instance and checks nothing, not even null. Calls are
 * independent, so order is free, and calling one twice keeps the second value.
 */
package app.diff;

import app.prefs.SettingsRepository;
import app.prefs.Translator;
import app.webview.HtmlRenderer;
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper;
import com.ralvanix.xfnativeclient.helpers.PostViewHelper;
import com.ralvanix.xfnativeclient.infrastructure.CustomWebViewClientProvider;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

/**
 * Static setters for ThreadViewHolder's seven injected fields; each only assigns.
 */
public final class ThreadViewHolderInjector {
  /**
   * ThreadViewHolder is not imported, so it is in this package, which lets these setters reach
   * fields that are not public.
   */
  public static void injectAdsBannerHelper(ThreadViewHolder instance, AdsBannerHelper value) {
    instance.adMobUIRenderer = value;
  }

  public static void injectPostViewHelper(ThreadViewHolder instance, PostViewHelper value) {
    instance.renderHelper = value;
  }

  public static void injectHtmlRenderer(ThreadViewHolder instance, HtmlRenderer value) {
    instance.htmlRendererKN = value;
  }

  public static void injectTranslator(ThreadViewHolder instance, Translator value) {
    instance.languageRepositoryKN = value;
  }

  public static void injectSettingsRepository(ThreadViewHolder instance, SettingsRepository value) {
    // The SettingsRepository is stored in the field named dataStore.
    instance.dataStore = value;
  }

  public static void injectCustomWebViewClientProvider(ThreadViewHolder instance, CustomWebViewClientProvider value) {
    instance.customWebViewClientProvider = value;
  }

  public static void injectLogger(ThreadViewHolder instance, Logger value) {
    instance.rlogKN = value;
  }
}
