/*
 * Writes each of eight collaborators straight into a field of a ConversationViewHolder, one static
 * method per field. No call checks for null, none depends on another having run first, and a
 * second call for the same field replaces the earlier value. The fields must be visible from this
 * package, because they are assigned directly.
 */
package conversation.list;

import app.prefs.Translator;
import app.webview.HtmlRenderer;
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper;
import com.ralvanix.xfnativeclient.helpers.PostViewHelper;
import com.ralvanix.xfnativeclient.infrastructure.CustomWebViewClientProvider;
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter;
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;
import globals.GlobalVariables;

/**
 * Static setters for ConversationViewHolder's injected fields; each only assigns.
 */
public final class ConversationViewHolderInjector {
  public static void injectPostViewHelper(ConversationViewHolder instance, PostViewHelper value) {
    instance.renderHelper = value;
  }

  public static void injectHtmlRenderer(ConversationViewHolder instance, HtmlRenderer value) {
    instance.htmlRendererKN = value;
  }

  public static void injectTranslator(ConversationViewHolder instance, Translator value) {
    // The Translator is stored in conversationHelper, a field not named after its type.
    instance.conversationHelper = value;
  }

  public static void injectCustomWebViewClientProvider(ConversationViewHolder instance, CustomWebViewClientProvider value) {
    instance.webViewClientProvider = value;
  }

  public static void injectAdsBannerHelper(ConversationViewHolder instance, AdsBannerHelper value) {
    instance.adMobUIRenderer = value;
  }

  public static void injectJsonConverter(ConversationViewHolder instance, JsonConverter value) {
    // The JsonConverter is stored in sharedHelper, and the DateFormatter below goes into
    // dateToolsKN; keep these pairings if fields are renamed.
    instance.sharedHelper = value;
  }

  public static void injectDateFormatter(ConversationViewHolder instance, DateFormatter value) {
    instance.dateToolsKN = value;
  }

  public static void injectGlobalVariables(ConversationViewHolder instance, GlobalVariables value) {
    instance.globalVariables = value;
  }
}
