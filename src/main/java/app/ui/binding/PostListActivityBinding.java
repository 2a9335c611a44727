/*
 * Wraps the post list layout, a CoordinatorLayout holding a floating add button and a fragment
 * container, so callers get both views without looking them up. bind checks the two ids in order
 * and names the first missing one in a NullPointerException. inflate builds the layout and then
 * hands its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.laequitacion.app.R;

public final class PostListActivityBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * Found under navFragmentPostList; only the container view is held here, not any fragment placed
   * inside it.
   */
  @NonNull
  public final FragmentContainerView postListFragment;

  private PostListActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull FragmentContainerView postListFragment) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.postListFragment = postListFragment;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned even when a parent is given; a true attachToParent then needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId:
    {
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.navFragmentPostList;
      FragmentContainerView postListFragment = ViewBindings.findChildViewById(rootView, id);
      if (postListFragment == null) {
        break missingId;
      }

      // Requires the layout root to be a CoordinatorLayout; otherwise the cast throws
      // ClassCastException after both lookups succeed.
      return new PostListActivityBinding((CoordinatorLayout) rootView, fabAdd, postListFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
