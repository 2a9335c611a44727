/*
 * Reads the thread list screen's optional nodeId navigation argument from a Bundle into a typed
 * value object. fromBundle does not throw when the key is missing; it stores -1 instead. So every
 * instance holds nodeId, and the getter, equals, hashCode and toString read it without a null
 * check.
 */
package com.ralvanix.xfnativeclient.view.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ThreadListFragmentArgs
        implements NavArgs {
     private final HashMap values = new HashMap();

     private ThreadListFragmentArgs() {
    }

     public static ThreadListFragmentArgs fromBundle(Bundle bundle) {
        ThreadListFragmentArgs threadListFragmentArgs = new ThreadListFragmentArgs();
        bundle.setClassLoader(ThreadListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("nodeId")) {
            threadListFragmentArgs.values.put("nodeId", Integer.valueOf(bundle.getInt("nodeId")));
        } else {
            // An absent nodeId is stored as -1, so callers cannot tell it apart from a Bundle that
            // explicitly carried -1.
            threadListFragmentArgs.values.put("nodeId", Integer.valueOf(-1));
        }
        return threadListFragmentArgs;
    }

     public int getNodeId() {
        return ((Integer) this.values.get("nodeId")).intValue();
    }

     public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ThreadListFragmentArgs threadListFragmentArgs = (ThreadListFragmentArgs) object;
        if (this.values.containsKey("nodeId") != threadListFragmentArgs.values.containsKey("nodeId")) {
            return false;
        }
        // Both sides always hold the key, so equality comes down to the nodeId values.
        return getNodeId() == threadListFragmentArgs.getNodeId();
    }

     public int hashCode() {
        // Agrees with equals, which looks at nodeId alone; the default -1 hashes to 30.
        return 31 + getNodeId();
    }

     public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String str = "ThreadListFragmentArgs{";
        stringBuilder.append(str);
        stringBuilder.append("nodeId");
        stringBuilder.append("=");
        stringBuilder.append(getNodeId());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
