/*
 * Reads the navigation argument nodeId from a Bundle into a map and exposes it with value-based
 * equality, hashing and printing.
 */
package com.ralvanix.xfnativeclient.view.activities;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ForumDetailActivityArgs implements NavArgs {
  private final HashMap arguments;

  /**
   * The constructor is private, so fromBundle is the only way to build an instance and every
   * instance holds nodeId.
   */
  private ForumDetailActivityArgs() {
    this.arguments = new HashMap();
  }

  @SuppressWarnings("unchecked")
  public static ForumDetailActivityArgs fromBundle(Bundle bundle) {
    ForumDetailActivityArgs __result = new ForumDetailActivityArgs();
    // Sets the class loader before reading, so values unparcelled from the Bundle resolve against
    // this app's classes.
    bundle.setClassLoader(ForumDetailActivityArgs.class.getClassLoader());
    if (bundle.containsKey("nodeId")) {
      int nodeId;
      nodeId = bundle.getInt("nodeId");
      __result.arguments.put("nodeId", nodeId);
    } else {
      // nodeId has no default, so a Bundle without it fails here instead of producing an object
      // that lacks nodeId.
      throw new IllegalArgumentException("Required argument \"nodeId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getNodeId() {
    return (int) arguments.get("nodeId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ForumDetailActivityArgs that = (ForumDetailActivityArgs) object;
    if (arguments.containsKey("nodeId") != that.arguments.containsKey("nodeId")) {
      return false;
    }
    if (getNodeId() != that.getNodeId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, nodeId 5 gives 31 * 1 + 5 = 36; equal objects always hash equally because both
    // read the same int.
    result = 31 * result + getNodeId();
    return result;
  }

  @Override
  public String toString() {
    return "ForumDetailActivityArgs{"
        + "nodeId=" + getNodeId()
        + "}";
  }

}
