/*
 * Stores the given PostViewHelper in a ShowWebViewActivity's renderHelper field exactly as passed.
 */
package com.ralvanix.xfnativeclient.view.activities;

import com.ralvanix.xfnativeclient.helpers.PostViewHelper;


public final class ShowWebViewActivityMembersInjector {
  public static void injectHelper(ShowWebViewActivity instance, PostViewHelper helper) {
    instance.renderHelper = helper;
  }
}
