/*
 * Five static setters each give an AttachmentView one dependency: SettingsRepository, Translator,
 * GlobalVariables, AttachmentLocator and DisplayHelper. AttachmentView is imported from another
 * package, so the fields written here must be public. The setters do not depend on each other, and
 * a repeated call replaces the earlier value.
 */
package app.ui.views;

import com.ralvanix.xfnativeclient.custom_views.AttachmentView;
import app.prefs.SettingsRepository;
import app.prefs.Translator;
import com.ralvanix.xfnativeclient.helpers.DisplayHelper;
import com.ralvanix.xfnativeclient.sharedcode.helpers.AttachmentLocator;
import globals.GlobalVariables;

/**
 * Static setters for AttachmentView's injected fields; each only assigns.
 */
public final class AttachmentViewInjector {
  public static void injectSettingsRepository(AttachmentView instance, SettingsRepository value) {
    instance.settingsRepositoryKN = value;
  }

  public static void injectTranslator(AttachmentView instance, Translator value) {
    instance.languageRepositoryKN = value;
  }

  public static void injectGlobalVariables(AttachmentView instance, GlobalVariables value) {
    instance.globalVariablesKN = value;
  }

  public static void injectAttachmentLocator(AttachmentView instance, AttachmentLocator value) {
    instance.generalEntityHelper = value;
  }

  public static void injectDisplayHelper(AttachmentView instance, DisplayHelper value) {
    instance.screenIScreenUtils = value;
  }
}
