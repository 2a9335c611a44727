/*
 * Binds the fragment_conversation layout: inflate creates it and passes its root to bind, which
 * casts the root to ConstraintLayout, finds the included list layout by id and wraps it in a
 * ConversationBodyBinding. A missing include makes bind throw with the id's name, so a returned
 * binding always has both fields set.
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

public final class ConversationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conversationParent;

  @NonNull
  public final ConversationBodyBinding recycler;

  private ConversationBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout conversationParent,
      @NonNull final ConversationBodyBinding recyclerInclude) {
    this.rootView = rootView;
    this.conversationParent = conversationParent;
    this.recycler = recyclerInclude;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that isn't a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message; conversationParent and getRoot's
      // view are the same object.
      ConstraintLayout conversationParent = (ConstraintLayout) rootView;

      id = R.id.includedRecyclerView;
      View recyclerInclude = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInclude == null) {
        break missingId;
      }
      ConversationBodyBinding binding_recyclerInclude = ConversationBodyBinding.bind(recyclerInclude);
      return new ConversationBinding((ConstraintLayout) rootView, conversationParent, binding_recyclerInclude);
    }
    // Only reached through the break, when id still holds R.id.includedRecyclerView;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
