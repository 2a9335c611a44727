/*
 * Holds typed references to the views of the fragment_alerts_list layout. inflate creates the
 * layout and hands its root to bind, which looks up each required child by id, wraps both included
 * layouts in their own bindings and returns the finished holder. If a required child is absent,
 * bind throws instead of returning a partial holder, so every public field is set once a binding
 * exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.laequitacion.app.R;

public final class AlertsListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewBinding loginPrompt;

  /**
   * Same object as the root returned by getRoot, cast once in bind.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ConversationBodyBinding recycler;

  private AlertsListBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextViewBinding loginPrompt, @NonNull final FrameLayout parentLayout,
      @NonNull final ConversationBodyBinding recycler) {
    this.rootView = rootView;
    this.loginPrompt = loginPrompt;
    this.parentLayout = parentLayout;
    this.recycler = recycler;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it; attaching happens just below, so both paths then reach bind. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_alerts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.YouShouldLoginTextView;
      View loginPrompt = ViewBindings.findChildViewById(rootView, id);
      if (loginPrompt == null) {
        break missingId;
      }
      TextViewBinding binding_loginPrompt = TextViewBinding.bind(loginPrompt);

      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.includeRecyclerview;
      View recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      ConversationBodyBinding binding_recycler = ConversationBodyBinding.bind(recycler);

      return new AlertsListBinding((FrameLayout) rootView, binding_loginPrompt, parentLayout, binding_recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
