/*
 * Stores the given GeneralTools in a CreateConversationActivity's generalTools field as passed.
 */
package com.ralvanix.xfnativeclient.view.activities.create;


import tools.GeneralTools;

public final class CreateConversationActivityMembersInjector {
  public static void injectField(CreateConversationActivity instance, GeneralTools field) {
    instance.generalTools = field;
  }
}
