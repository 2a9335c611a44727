/*
 * Stores the given EditTextConfigurator in a LoginActivity's keyboardHelper field, as passed and
 * unchecked.
 */
package com.ralvanix.xfnativeclient.view.activities;

import com.ralvanix.xfnativeclient.helpers.EditTextConfigurator;


public final class LoginActivityMembersInjector {
  public static void injectHelper(LoginActivity instance, EditTextConfigurator helper) {
    instance.keyboardHelper = helper;
  }
}
