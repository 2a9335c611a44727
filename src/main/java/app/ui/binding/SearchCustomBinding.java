/*
 * Binds the activity_search_custom layout: a search text field, its input layout and an included
 * list under a LinearLayout root. Both inflate overloads end in bind, which finds the three
 * children in that order, wraps the included list in a ConversationBodyBinding and throws naming
 * the first id it can't find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.laequitacion.app.R;

public final class SearchCustomBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final ConversationBodyBinding recycler;

  /**
   * The constructor parameters keep the id-based names; searchInput, searchInputLayout and
   * recycler are their public names.
   */
  private SearchCustomBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextInputEditText customSearchEditText,
      @NonNull final TextInputLayout customSearchInputLayout,
      @NonNull final ConversationBodyBinding recyclerview) {
    this.rootView = rootView;
    this.searchInput = customSearchEditText;
    this.searchInputLayout = customSearchInputLayout;
    this.recycler = recyclerview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.CustomSearchEditText;
      // A view with this id but of another class fails the assignment's implicit cast with
      // ClassCastException.
      TextInputEditText customSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (customSearchEditText == null) {
        break missingId;
      }

      id = R.id.CustomSearchInputLayout;
      TextInputLayout customSearchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSearchInputLayout == null) {
        break missingId;
      }

      id = R.id.generic_recyclerview;
      // Taken as a plain View because it is the root of an included layout, which the nested
      // binding below takes over.
      View recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }
      ConversationBodyBinding binding_recyclerview = ConversationBodyBinding.bind(recyclerview);

      // The LinearLayout cast happens only after all three lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new SearchCustomBinding((LinearLayout) rootView, customSearchEditText,
          customSearchInputLayout, binding_recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
