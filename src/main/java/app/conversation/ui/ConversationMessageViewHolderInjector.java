/*
 * Provides one static setter per dependency of ConversationMessageViewHolder. Each setter stores
 * its argument in a field of the given holder, with no null check and no return value. The setters
 * do not depend on one another, so they can run in any order, and a repeated call replaces the
 * earlier value.
 */
package app.conversation.ui;

import app.prefs.Translator;
import app.webview.HtmlRenderer;
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper;
import com.ralvanix.xfnativeclient.helpers.PostViewHelper;
import com.ralvanix.xfnativeclient.infrastructure.CustomWebViewClientProvider;
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter;
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;

/**
 * Static setters for ConversationMessageViewHolder's injected fields; each only assigns.
 */
public final class ConversationMessageViewHolderInjector {
  /**
   * ConversationMessageViewHolder is not imported, so it is in this package. The fields written
   * here can therefore be package-visible rather than public, but not private.
   */
  public static void injectPostViewHelper(ConversationMessageViewHolder instance, PostViewHelper value) {
    instance.renderHelper = value;
  }

  public static void injectCustomWebViewClientProvider(ConversationMessageViewHolder instance, CustomWebViewClientProvider value) {
    instance.customWebViewClientProvider = value;
  }

  public static void injectTranslator(ConversationMessageViewHolder instance, Translator value) {
    // The Translator is stored in the field named videoEmbedHelper.
    instance.videoEmbedHelper = value;
  }

  public static void injectAdsBannerHelper(ConversationMessageViewHolder instance, AdsBannerHelper value) {
    instance.adMobUIRenderer = value;
  }

  public static void injectJsonConverter(ConversationMessageViewHolder instance, JsonConverter value) {
    instance.sharedHelper = value;
  }

  public static void injectDateFormatter(ConversationMessageViewHolder instance, DateFormatter value) {
    instance.dateToolsKN = value;
  }

  public static void injectHtmlRenderer(ConversationMessageViewHolder instance, HtmlRenderer value) {
    instance.htmlRenderer = value;
  }
}
