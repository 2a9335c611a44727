/*
 * Wraps the conversation layout, whose root is a CoordinatorLayout, and exposes only its floating
 * reply button. inflate builds the tree with no parent and passes it to bind. bind finds the
 * button by id, throws a NullPointerException carrying the id's resource name when it is absent,
 * and otherwise casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.laequitacion.app.R;

/**
 * Binds activity_conversation: the conversation's nav host (reached through the fragment manager,
 * not here) and the reply button. app.ui.binding.ConversationBinding is the hosted fragment's.
 */
public final class ConversationBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton replyButton;

  private ConversationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton replyButton) {
    this.rootView = rootView;
    this.replyButton = replyButton;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_conversation, null, false));
  }

  @NonNull
  public static ConversationBinding bind(@NonNull View rootView) {
    int id = R.id.replyButton;
    FloatingActionButton replyButton = ViewBindings.findChildViewById(rootView, id);
    if (replyButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a CoordinatorLayout fails here with ClassCastException, after the button
    // check has passed.
    return new ConversationBinding((CoordinatorLayout) rootView, replyButton);
  }
}
