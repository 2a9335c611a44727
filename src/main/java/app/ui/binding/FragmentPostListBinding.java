/*
 * Inflates or binds fragment_post_list and nests a ConversationBodyBinding for the block found
 * under includedRecyclerView. inflate always inflates without attaching, attaches the root itself
 * when asked, then hands the root to bind. bind fails with a NullPointerException naming the id
 * when the include is missing. ConversationBodyBinding.bind then checks the block's own children.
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

/**
 * Binds fragment_post_list, which holds only the included list block.
 */
public final class FragmentPostListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConversationBodyBinding conversationBody;

  private FragmentPostListBinding(@NonNull FrameLayout rootView,
      @NonNull ConversationBodyBinding conversationBody) {
    this.rootView = rootView;
    this.conversationBody = conversationBody;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root rather than the parent, and that root
    // is what bind expects.
    View root = inflater.inflate(R.layout.fragment_post_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostListBinding bind(@NonNull View rootView) {
    int id = R.id.includedRecyclerView;
    View conversationBody = ViewBindings.findChildViewById(rootView, id);
    if (conversationBody == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout. A missing child inside the block throws from
    // ConversationBodyBinding.bind, not from this method.
    return new FragmentPostListBinding((FrameLayout) rootView,
        ConversationBodyBinding.bind(conversationBody));
  }
}
