/*
 * Fills five SplashActivity fields, one per static method, each storing its argument without
 * checks: an ActivityOperation, a FileStorage, an ActionCallback and two GlobalVariables
 * references.
 */
package com.ralvanix.xfnativeclient.view.activities;

import globals.GlobalVariables;

import com.ralvanix.xfnativeclient.helpers.ActivityOperation;
import com.ralvanix.xfnativeclient.sharedcode.helpers.ActionCallback;
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage;


public final class SplashActivityMembersInjector {
  public static void injectFirstHelper(SplashActivity instance, ActivityOperation firstHelper) {
    instance.appHelper = firstHelper;
  }

  public static void injectSecondHelper(SplashActivity instance, FileStorage secondHelper) {
    instance.sharedHelper2 = secondHelper;
  }

  public static void injectGlobalVariables(SplashActivity instance, GlobalVariables globalVariables) {
    instance.sharedGlobals = globalVariables;
  }

  /**
   * Writes globalVariablesKN, which is a separate field from sharedGlobals; the two may hold the
   * same object or different ones, depending on what the caller passes.
   */
  public static void injectGlobalVariablesAlt(SplashActivity instance,
      GlobalVariables globalVariablesAlt) {
    instance.globalVariablesKN = globalVariablesAlt;
  }

  public static void injectThirdHelper(SplashActivity instance, ActionCallback thirdHelper) {
    instance.startupHelperKN = thirdHelper;
  }
}
