/*
 * Stores the given ActivityOperation in a SettingsActivity's admobConsentHelper field exactly as
 * passed.
 */
package com.ralvanix.xfnativeclient.view.activities;

import com.ralvanix.xfnativeclient.helpers.ActivityOperation;


public final class SettingsActivityMembersInjector {
  public static void injectHelper(SettingsActivity instance, ActivityOperation helper) {
    instance.admobConsentHelper = helper;
  }
}
