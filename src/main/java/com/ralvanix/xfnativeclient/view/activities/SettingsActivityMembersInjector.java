package com.ralvanix.xfnativeclient.view.activities;

import com.ralvanix.xfnativeclient.helpers.ActivityOperation;

import dagger.MembersInjector;

/**
 * Dagger setter that only assigns activityOperation, with no null check.
 */
public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
  public static void injectHelper(SettingsActivity instance, ActivityOperation helper) {
    instance.activityOperation = helper;
  }
}
