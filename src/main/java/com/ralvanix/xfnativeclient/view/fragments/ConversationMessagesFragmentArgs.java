/*
 * Reads the conversation messages screen's navigation arguments out of a Bundle into a typed value
 * object. fromBundle is the only way to build one, and it either stores conversationId or throws.
 * So every instance holds that key, and the getter, equals, hashCode and toString all read it from
 * the same map.
 */
package com.ralvanix.xfnativeclient.view.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConversationMessagesFragmentArgs
        implements NavArgs {
     /**
      * Maps each argument name to its value and holds a single boxed Integer under
      * "conversationId".
      */
     private final HashMap values;

     private ConversationMessagesFragmentArgs() {
        this.values = new HashMap();
    }

     public static ConversationMessagesFragmentArgs fromBundle(Bundle bundle) {
        ConversationMessagesFragmentArgs conversationMessagesFragmentArgs = new ConversationMessagesFragmentArgs();
        // Lets the Bundle resolve any class-typed entries with this class's loader before any key
        // is read.
        bundle.setClassLoader(ConversationMessagesFragmentArgs.class.getClassLoader());
        // conversationId has no default, so a missing key ends in the exception below rather than
        // a zero id.
        if (bundle.containsKey("conversationId")) {
            conversationMessagesFragmentArgs.values.put("conversationId", Integer.valueOf(bundle.getInt("conversationId")));
            return conversationMessagesFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"conversationId\" is missing and does not have an android:defaultValue");
    }

     public int getConversationId() {
        return ((Integer) this.values.get("conversationId")).intValue();
    }

     public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ConversationMessagesFragmentArgs conversationMessagesFragmentArgs = (ConversationMessagesFragmentArgs) object;
        // After fromBundle both sides hold the key, so this check passes and the result rests on
        // the id comparison.
        if (this.values.containsKey("conversationId") != conversationMessagesFragmentArgs.values.containsKey("conversationId")) {
            return false;
        }
        return getConversationId() == conversationMessagesFragmentArgs.getConversationId();
    }

     public int hashCode() {
        // Agrees with equals, which compares only the id; id 5 hashes to 36.
        return 31 + getConversationId();
    }

     public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String str = "ConversationMessagesFragmentArgs{";
        stringBuilder.append(str);
        stringBuilder.append("conversationId");
        stringBuilder.append("=");
        stringBuilder.append(getConversationId());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
