/*
 * Holds the views of a conversation_body layout in final fields so callers use them without
 * lookups. bind is the only way to build one. It looks up five child ids in turn and stops at the
 * first absent one with a NullPointerException naming that id's resource name. The root is cast to
 * FrameLayout, so any other root type throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.laequitacion.app.R;

/**
 * Binds conversation_body, the list block every list screen includes: a pull-to-refresh list and
 * the "nothing found" state over it. BaseRecyclerViewFragment finds the same ids by findViewById.
 */
public final class ConversationBodyBinding {
  /**
   * The root stays private and is handed out only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final MaterialTextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ConversationBodyBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView emptyImage, @NonNull LinearLayout emptyState,
      @NonNull MaterialTextView emptyText, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyState = emptyState;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationBodyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break carries the one that failed. All five are
    // needed: a layout lacking swiper fails on the fifth check after the first four succeed.
    missingId: {
      id = R.id.recycler_view_nothing_found_image;
      // findChildViewById searches below rootView, not rootView itself.
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.nothing_found_container;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.recycler_view_nothing_found_title;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiper;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ConversationBodyBinding((FrameLayout) rootView, emptyImage, emptyState,
          emptyText, recyclerView, swipeRefresh);
    }
    // getResourceName returns the full package:type/entry form, so a missing swiper gives a name
    // ending in id/swiper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
