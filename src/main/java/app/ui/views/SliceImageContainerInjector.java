/*
 * Four setters that fill AttachmentImageView's fields. No setter reads another field, so they can
 * run in any order, and a null value is stored as it is.
 */
package app.ui.views;

import app.prefs.SettingsRepository;
import app.prefs.Translator;
import com.ralvanix.xfnativeclient.helpers.DisplayHelper;
import globals.GlobalVariables;

/**
 * Static setters for AttachmentImageView's injected fields; each only assigns.
 */
public final class SliceImageContainerInjector {
  public static void injectSettingsRepository(AttachmentImageView instance, SettingsRepository value) {
    instance.settingsRepositoryKN = value;
  }

  public static void injectTranslator(AttachmentImageView instance, Translator value) {
    // The Translator is stored in the field named languageRepositoryKN.
    instance.languageRepositoryKN = value;
  }

  public static void injectGlobalVariables(AttachmentImageView instance, GlobalVariables value) {
    instance.globalVariablesKN = value;
  }

  public static void injectDisplayHelper(AttachmentImageView instance, DisplayHelper value) {
    // The DisplayHelper is stored in the field named screenIScreenUtils.
    instance.screenIScreenUtils = value;
  }
}
