/*
 * Stores the given JsonConverter in a FullScreenSelfHostedVideoActivity's jsonConverter field,
 * exactly as passed with no checks.
 */
package com.ralvanix.xfnativeclient.view.activities.full_screen;

import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;


public final class FullScreenSelfHostedVideoActivityMembersInjector {
  public static void injectHelper(FullScreenSelfHostedVideoActivity instance, JsonConverter helper) {
    instance.jsonConverter = helper;
  }
}
