/*
 * Writes an AboutActivity's DateFormatter and PostViewHelper fields, one per static method,
 * storing each argument as given with no null check.
 */
package com.ralvanix.xfnativeclient.view.activities;

import com.ralvanix.xfnativeclient.helpers.PostViewHelper;
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter;


public final class AboutActivityMembersInjector {
  public static void injectSharedHelper(AboutActivity instance, DateFormatter sharedHelper) {
    instance.dateToolsKN = sharedHelper;
  }

  public static void injectHelper(AboutActivity instance, PostViewHelper helper) {
    instance.helper = helper;
  }
}
