/*
 * Builds the navigation action from the forum list to the forum activity, carrying the chosen
 * nodeId. Callers get an ActionForumListToForumActivity from the static factory. Navigation then
 * reads its action id from getActionId and its arguments from the Bundle that getArguments builds
 * out of the stored map.
 */
package com.ralvanix.xfnativeclient.view.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.laequitacion.app.R;

import java.util.HashMap;

 public class ForumListFragmentDirections {
     private ForumListFragmentDirections() {
    }

     /**
      * This is the only way to obtain the action, since both constructors are private.
      */
     public static ActionForumListToForumActivity actionForumListToForumActivity(int nodeId) {
        return new ActionForumListToForumActivity(nodeId);
    }

     public static class ActionForumListToForumActivity implements NavDirections {
         private final HashMap values;

         /**
          * The constructor always stores nodeId, so the getter's unboxing and the containsKey test
          * in getArguments both succeed.
          */
         private ActionForumListToForumActivity(int nodeId) {
            this.values = new HashMap();
            this.values.put("nodeId", Integer.valueOf(nodeId));
        }

         public int getActionId() {
            return R.id.action_forum_list_to_forumActivity;
        }

         public int getNodeId() {
            return ((Integer) this.values.get("nodeId")).intValue();
        }

         public boolean equals(Object object) {
            boolean equal = true;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionForumListToForumActivity actionForumListToForumActivity = (ActionForumListToForumActivity) object;
            if (this.values.containsKey("nodeId") != actionForumListToForumActivity.values.containsKey("nodeId")) {
                return false;
            }
            // nodeId is compared before the action id, and two actions are equal only when both
            // match.
            if (getNodeId() != actionForumListToForumActivity.getNodeId()) {
                return false;
            }
            if (getActionId() != actionForumListToForumActivity.getActionId()) {
                equal = false;
            }
            return equal;
        }

         public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("nodeId")) {
                // The Bundle key is the same "nodeId" as the map key, and the value is stored as a
                // plain int.
                bundle.putInt("nodeId", ((Integer) this.values.get("nodeId")).intValue());
            }
            return bundle;
        }

         public int hashCode() {
            // Folds both fields in the same order as equals, with int overflow wrapping. For
            // example, nodeId 2 gives (31 + 2) * 31 = 1023, plus the action id.
            return (((31 + getNodeId()) * 31) + getActionId());
        }

         public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            String str = "ActionForumListToForumActivity(";
            stringBuilder.append(str);
            stringBuilder.append(getActionId());
            stringBuilder.append(")");
            stringBuilder.append("{nodeId=");
            stringBuilder.append(getNodeId());
            stringBuilder.append("}");
            return stringBuilder.toString();
        }
    }
}
