/*
 * Binds the fragment_forum_list layout: bind casts the root to ConstraintLayout, then finds the
 * included list by R.id.includedRecyclerView, the same id the conversation screen uses, and wraps
 * it in a ConversationBodyBinding. inflate only creates the layout, optionally attaches it and
 * calls bind, so both entry points enforce the same check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.laequitacion.app.R;

public final class ForumListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout forumListParent;

  /**
   * Wraps the included layout instead of exposing its root view; the included layout's own views
   * are reached through this nested binding.
   */
  @NonNull
  public final ConversationBodyBinding recyclerInclude;

  private ForumListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout forumListParent,
      @NonNull final ConversationBodyBinding recyclerInclude) {
    this.rootView = rootView;
    this.forumListParent = forumListParent;
    this.recyclerInclude = recyclerInclude;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forum_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      // forumListParent and the root are one object; a root of another type throws
      // ClassCastException here, before the lookup.
      ConstraintLayout forumListParent = (ConstraintLayout) rootView;

      id = R.id.includedRecyclerView;
      View recyclerInclude = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInclude == null) {
        break missingId;
      }
      ConversationBodyBinding binding_recyclerInclude = ConversationBodyBinding.bind(recyclerInclude);

      return new ForumListBinding((ConstraintLayout) rootView, forumListParent, binding_recyclerInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
