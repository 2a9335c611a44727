/*
 * Writes three MainActivity fields, one per static method: the DateFormatter into dateToolsKN, the
 * PostViewHelper into renderHelper and the RemoteApi into viewModelFactory.
 */
package com.ralvanix.xfnativeclient.view.activities;

import app.prefs.RemoteApi;

import com.ralvanix.xfnativeclient.helpers.PostViewHelper;
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter;


public final class MainActivityMembersInjector {
  public static void injectSharedHelper(MainActivity instance, DateFormatter sharedHelper) {
    instance.dateToolsKN = sharedHelper;
  }

  public static void injectHelper(MainActivity instance, PostViewHelper helper) {
    instance.renderHelper = helper;
  }

  /**
   * Nothing is checked here, so a null argument is stored as is.
   */
  public static void injectRepository(MainActivity instance, RemoteApi repository) {
    instance.viewModelFactory = repository;
  }
}
