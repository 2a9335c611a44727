/*
 * Binds one forum list row, exposing a separator, an eye icon, an inner node container, and text
 * views for the title, description and counts, plus the row root as container. The three-argument
 * inflate builds the row and passes it to bind. bind looks up the six children in order, takes the
 * container from the root itself, and either returns a full binding or throws naming the first
 * missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.laequitacion.app.R;

public final class ListItemForumBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under this id satisfies the binding.
   */
  @NonNull
  public final View NodeListItemSeparator;

  @NonNull
  public final AppCompatImageView imageViewEye;

  /**
   * The row root itself, not a child; nodeContainer is the separate inner layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout nodeContainer;

  @NonNull
  public final AppCompatTextView tvForumCounts;

  @NonNull
  public final AppCompatTextView tvForumDescription;

  @NonNull
  public final AppCompatTextView tvNodeTitle;

  private ListItemForumBinding(@NonNull LinearLayout rootView, @NonNull View separator,
      @NonNull AppCompatImageView eyeIcon, @NonNull LinearLayout container,
      @NonNull LinearLayout nodeContainer, @NonNull AppCompatTextView countsText,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.NodeListItemSeparator = separator;
    this.imageViewEye = eyeIcon;
    this.container = container;
    this.nodeContainer = nodeContainer;
    this.tvForumCounts = countsText;
    this.tvForumDescription = descriptionText;
    this.tvNodeTitle = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added to parent, which
    // must be non-null, before the lookups run.
    View root = inflater.inflate(R.layout.list_item_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemForumBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups go separator, eye icon, node container, counts, description, title; the first null
      // decides the error, so if the counts and the title are both missing, the counts id is
      // reported.
      id = R.id.NodeListItemSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.imageViewEye;
      AppCompatImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      // The container cast sits between the lookups, so if the separator and eye icon exist but
      // the root is not a LinearLayout, ClassCastException is thrown before any later missing
      // child is reported.
      LinearLayout containerRoot = (LinearLayout) rootView;

      id = R.id.nodeContainer;
      LinearLayout nodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nodeContainer == null) {
        break missingId;
      }

      id = R.id.tvForumCounts;
      AppCompatTextView countsText = ViewBindings.findChildViewById(rootView, id);
      if (countsText == null) {
        break missingId;
      }

      id = R.id.tvForumDescription;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvNodeTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, with containerRoot passed as container.
      return new ListItemForumBinding((LinearLayout) rootView, separator, eyeIcon, containerRoot,
          nodeContainer, countsText, descriptionText, titleText);
    }
    // id holds the lookup that broke out; the cast step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
