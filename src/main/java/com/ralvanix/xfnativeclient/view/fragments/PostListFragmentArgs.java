/*
 * Reads the post list screen's two required navigation arguments, threadId and appViewNodeId, from
 * a Bundle into a typed value object. fromBundle is the only construction path, and it stores both
 * keys or throws. So the getters, equals, hashCode and toString can unbox both keys without a null
 * check.
 */
package com.ralvanix.xfnativeclient.view.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

 public class PostListFragmentArgs
        implements NavArgs {
     /**
      * Maps argument names to boxed Integers and is filled only inside fromBundle.
      */
     private final HashMap values = new HashMap();

     private PostListFragmentArgs() {
    }

     public static PostListFragmentArgs fromBundle(Bundle bundle) {
        PostListFragmentArgs postListFragmentArgs = new PostListFragmentArgs();
        bundle.setClassLoader(PostListFragmentArgs.class.getClassLoader());
        // threadId is checked first, so a Bundle missing both keys reports threadId. The partly
        // filled object is discarded whenever either check throws.
        if (bundle.containsKey("threadId")) {
            postListFragmentArgs.values.put("threadId", Integer.valueOf(bundle.getInt("threadId")));
            // Neither argument has a default, so a missing key throws instead of falling back to
            // getInt's zero.
            if (bundle.containsKey("appViewNodeId")) {
                postListFragmentArgs.values.put("appViewNodeId", Integer.valueOf(bundle.getInt("appViewNodeId")));
                return postListFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"appViewNodeId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue");
    }

     public int getAppViewNodeId() {
        return ((Integer) this.values.get("appViewNodeId")).intValue();
    }

     public int getThreadId() {
        return ((Integer) this.values.get("threadId")).intValue();
    }

     public boolean equals(Object object) {
        boolean equal = true;
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PostListFragmentArgs postListFragmentArgs = (PostListFragmentArgs) object;
        if (this.values.containsKey("threadId") != postListFragmentArgs.values.containsKey("threadId")) {
            return false;
        }
        if (getThreadId() != postListFragmentArgs.getThreadId()) {
            return false;
        }
        // appViewNodeId is compared only after threadId already matches.
        if (this.values.containsKey("appViewNodeId") != postListFragmentArgs.values.containsKey("appViewNodeId")) {
            return false;
        }
        if (getAppViewNodeId() != postListFragmentArgs.getAppViewNodeId()) {
            equal = false;
        }
        return equal;
    }

     public int hashCode() {
        // For example, threadId 10 and appViewNodeId 3 give (31 + 10) * 31 + 3 = 1274; large ids
        // wrap in int arithmetic.
        return (((31 + getThreadId()) * 31) + getAppViewNodeId());
    }

     public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Produces text such as PostListFragmentArgs{threadId=10, appViewNodeId=3}.
        stringBuilder.append("PostListFragmentArgs{");
        stringBuilder.append("threadId");
        stringBuilder.append("=");
        stringBuilder.append(getThreadId());
        stringBuilder.append(", ");
        stringBuilder.append("appViewNodeId");
        stringBuilder.append("=");
        stringBuilder.append(getAppViewNodeId());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
