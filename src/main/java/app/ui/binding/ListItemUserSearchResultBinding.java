/*
 * Binds one user search result row, exposing the avatar image, the name text, and the row root as
 * container. The three-argument inflate builds the row and passes it to bind, which requires both
 * children and names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.laequitacion.app.R;

public final class ListItemUserSearchResultBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final MaterialTextView name;

  /**
   * The same LinearLayout as the root, filled by a cast in bind.
   */
  @NonNull
  public final LinearLayout container;

  private ListItemUserSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull MaterialTextView name,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.container = container;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_user_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserSearchResultBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The avatar is checked before the name, so when both are missing the error names the avatar
      // id.
      id = R.id.ListItemUserSearchResultAvatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ListItemUserSearchResultName;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is taken as container by casting rather than by lookup; a root of another type
      // throws ClassCastException here.
      LinearLayout containerRoot = (LinearLayout) rootView;

      return new ListItemUserSearchResultBinding((LinearLayout) rootView, avatar, name,
          containerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
