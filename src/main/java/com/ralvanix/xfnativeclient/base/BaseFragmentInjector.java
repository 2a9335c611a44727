/*
 * Four setters for BaseFragment: the translator, dialog helper, navigator and logger.
 * BaseActivityInjector also sets these on an activity. No setter reads another field, so the order
 * of calls does not matter.
 */
package com.ralvanix.xfnativeclient.base;

import app.prefs.Translator;
import com.ralvanix.xfnativeclient.helpers.ActivityNavigator;
import com.ralvanix.xfnativeclient.helpers.DialogHelper;
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger;

/**
 * Static setters for BaseFragment's injected fields; each only assigns.
 */
public final class BaseFragmentInjector {
  public static void injectTranslator(BaseFragment instance, Translator value) {
    instance.languageRepositoryKN = value;
  }

  public static void injectDialogHelper(BaseFragment instance, DialogHelper value) {
    instance.dialogHelper = value;
  }

  public static void injectNavigator(BaseFragment instance, ActivityNavigator value) {
    instance.intentHelper = value;
  }

  /**
   * The fragment's logger field is rlogKN, not the activity's rlogKn.
   */
  public static void injectLogger(BaseFragment instance, Logger value) {
    instance.rlogKN = value;
  }
}
