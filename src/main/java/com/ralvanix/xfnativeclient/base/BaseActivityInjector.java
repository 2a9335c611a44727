/*
 * Seven setters, one for each of BaseActivity's fields, each taking the activity and the value. No
 * setter reads another field, so the calls can come in any order, and a null value is stored as it
 * is.
 */
package com.ralvanix.xfnativeclient.base;

import app.prefs.SettingsRepository;
import app.prefs.Translator;
import com.ralvanix.xfnativeclient.helpers.ActivityNavigator;
import com.ralvanix.xfnativeclient.helpers.DialogHelper;
import com.ralvanix.xfnativeclient.sharedcode.helpers.AnalyticsTracker;
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

/**
 * Static setters for BaseActivity's injected fields; each only assigns.
 */
public final class BaseActivityInjector {
  /**
   * Here the field is rlogKn, with a lowercase n, while BaseFragment's logger field is rlogKN.
   */
  public static void injectLogger(BaseActivity instance, Logger value) {
    instance.rlogKn = value;
  }

  public static void injectTranslator(BaseActivity instance, Translator value) {
    instance.languageRepositoryKN = value;
  }

  /**
   * The ActivityNavigator goes into intentHelper; BaseFragmentInjector fills a field of the same
   * name.
   */
  public static void injectNavigator(BaseActivity instance, ActivityNavigator value) {
    instance.intentHelper = value;
  }

  public static void injectJsonConverter(BaseActivity instance, JsonConverter value) {
    instance.jsonUtils = value;
  }

  public static void injectSettingsRepository(BaseActivity instance, SettingsRepository value) {
    instance.settingsRepository = value;
  }

  /**
   * The AnalyticsTracker is stored in the field named sharedHelper.
   */
  public static void injectAnalyticsTracker(BaseActivity instance, AnalyticsTracker value) {
    instance.sharedHelper = value;
  }

  public static void injectDialogHelper(BaseActivity instance, DialogHelper value) {
    instance.dialogHelper = value;
  }
}
