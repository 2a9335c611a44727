/*
 * Binds fragment_thread_list to a nested ConversationBodyBinding for the included block and a
 * MaterialButton for retrying. inflate inflates unattached, attaches on request, then delegates to
 * bind. bind checks the include first, builds its binding, then looks up retryButton. The first
 * missing id ends in a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.laequitacion.app.R;

/**
 * Binds fragment_thread_list: the included list block and a retry button over it.
 */
public final class ThreadListBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding of the whole included block: list, refresh layout and empty-state views.
   */
  @NonNull
  public final ConversationBodyBinding emptyState;

  @NonNull
  public final MaterialButton retryButton;

  private ThreadListBinding(@NonNull FrameLayout rootView,
      @NonNull ConversationBodyBinding emptyState, @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.retryButton = retryButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own FrameLayout. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_thread_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters here. The nested bind runs before retryButton is looked up, so a block missing
    // one of its children throws from there even when retryButton is absent too.
    missingId: {
      id = R.id.includedRecyclerView;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // A missing child of the block raises ConversationBodyBinding.bind's own
      // NullPointerException and never reaches the shared error path below.
      ConversationBodyBinding binding_emptyState = ConversationBodyBinding.bind(emptyState);

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ThreadListBinding((FrameLayout) rootView, binding_emptyState, retryButton);
    }
    // id still holds the lookup that failed: includedRecyclerView or retryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
