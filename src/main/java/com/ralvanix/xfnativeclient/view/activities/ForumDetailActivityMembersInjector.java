/*
 * Writes a ForumDetailActivity's WatchMenuUpdater into optionsMenuHelper and its
 * WatchCommandHandler into watchCommandHelper, each static call setting one field to the given
 * value without checks.
 */
package com.ralvanix.xfnativeclient.view.activities;

import com.ralvanix.xfnativeclient.helpers.WatchCommandHandler;
import com.ralvanix.xfnativeclient.helpers.WatchMenuUpdater;


public final class ForumDetailActivityMembersInjector {
  public static void injectFirstHelper(ForumDetailActivity instance, WatchMenuUpdater firstHelper) {
    instance.optionsMenuHelper = firstHelper;
  }

  public static void injectSecondHelper(ForumDetailActivity instance, WatchCommandHandler secondHelper) {
    instance.watchCommandHelper = secondHelper;
  }
}
