package com.ralvanix.xfnativeclient.view.activities.full_screen;

import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter;

import dagger.MembersInjector;

/**
 * Dagger setter that only assigns jsonConverter, with no null check.
 */
public final class FullScreenSelfHostedVideoActivityMembersInjector implements MembersInjector<FullScreenSelfHostedVideoActivity> {
  public static void injectHelper(FullScreenSelfHostedVideoActivity instance, JsonConverter helper) {
    instance.jsonConverter = helper;
  }
}
