/*
 * Three static setters store a PostViewHelper, a Translator and an AdsBannerHelper in a given
 * ForumViewHolder. That class is not imported, so it is in this package, and its written fields
 * need not be public.
 */
package app.forums.ui;

import app.prefs.Translator;
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper;
import com.ralvanix.xfnativeclient.helpers.PostViewHelper;

/**
 * Static setters for ForumViewHolder's injected fields; each only assigns.
 */
public final class NodeViewHolderInjector {
  public static void injectPostViewHelper(ForumViewHolder instance, PostViewHelper value) {
    instance.renderHelper = value;
  }

  public static void injectTranslator(ForumViewHolder instance, Translator value) {
    instance.languageRepositoryKN = value;
  }

  public static void injectAdsBannerHelper(ForumViewHolder instance, AdsBannerHelper value) {
    instance.adMobUIRenderer = value;
  }
}
