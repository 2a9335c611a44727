/*
 * Assigns four CreateActivity fields, one per static method, with no checks: the
 * MediaPickerHandler to chooseMediaHelper, the MediaProcessor to resizeAndCompressHelper, the
 * GlobalVariables to mediaRepository and the SettingsRepository to permissionHelper.
 */
package com.ralvanix.xfnativeclient.view.activities.create;

import globals.GlobalVariables;

import app.prefs.SettingsRepository;

import com.ralvanix.xfnativeclient.helpers.MediaPickerHandler;
import com.ralvanix.xfnativeclient.helpers.MediaProcessor;


public final class CreateActivityMembersInjector {
  public static void injectFirstHelper(CreateActivity instance, MediaPickerHandler firstHelper) {
    instance.chooseMediaHelper = firstHelper;
  }

  /**
   * The GlobalVariables lands in mediaRepository, so code that reads that field receives this
   * object.
   */
  public static void injectGlobalVariables(CreateActivity instance,
      GlobalVariables globalVariables) {
    instance.mediaRepository = globalVariables;
  }

  public static void injectSecondHelper(CreateActivity instance, MediaProcessor secondHelper) {
    instance.resizeAndCompressHelper = secondHelper;
  }

  public static void injectSettingsRepository(CreateActivity instance,
      SettingsRepository settingsRepository) {
    instance.permissionHelper = settingsRepository;
  }
}
