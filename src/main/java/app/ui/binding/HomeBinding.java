/*
 * Binds the fragment_home layout, whose LinearLayout root holds a ViewPager2 and a TabLayout.
 * inflate creates the layout and calls bind, which finds the pager first and then the tabs and
 * throws naming the first one not found, so callers can pair pager and tabLayout without null
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.laequitacion.app.R;

public final class HomeBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view under another name, cast in bind.
   */
  @NonNull
  public final LinearLayout fragmentHome;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private HomeBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout fragmentHome, @NonNull final ViewPager2 pager,
      @NonNull final TabLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentHome = fragmentHome;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout fragmentHome = (LinearLayout) rootView;

      id = R.id.pager;
      // findChildViewById returns whatever type the caller asks for, so this assignment casts the
      // found view; a view with this id but of another class throws ClassCastException here.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Checked only after the pager was found; if both views are missing, the message names the
      // pager.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new HomeBinding((LinearLayout) rootView, fragmentHome, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
