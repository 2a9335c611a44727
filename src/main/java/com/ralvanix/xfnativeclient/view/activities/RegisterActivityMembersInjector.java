/*
 * Sets a RegisterActivity's dateToolsKN to the given DateFormatter and its renderHelper to the
 * given PostViewHelper, one field per static method, without null checks.
 */
package com.ralvanix.xfnativeclient.view.activities;

import com.ralvanix.xfnativeclient.helpers.PostViewHelper;
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter;


public final class RegisterActivityMembersInjector {
  public static void injectSharedHelper(RegisterActivity instance, DateFormatter sharedHelper) {
    instance.dateToolsKN = sharedHelper;
  }

  public static void injectHelper(RegisterActivity instance, PostViewHelper helper) {
    instance.renderHelper = helper;
  }
}
