/*
 * Binds one alert list row, exposing its body text, date text and circular icon, plus the row root
 * as container. Rows are built only through the three-argument inflate, which passes the root to
 * bind. bind requires all three children and names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.laequitacion.app.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ListItemAlertBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView ListItemNotificationBody;

  @NonNull
  public final MaterialTextView ListItemNotificationDate;

  @NonNull
  public final CircularImageView ListItemNotificationIcon;

  /**
   * Same object as the root: bind fills it by casting rootView, not by looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  private ListItemAlertBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView body,
      @NonNull MaterialTextView date, @NonNull CircularImageView icon,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.ListItemNotificationBody = body;
    this.ListItemNotificationDate = date;
    this.ListItemNotificationIcon = icon;
    this.container = container;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No one-argument overload exists, so callers always pass a parent and choose whether to
    // attach; with attach true the parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAlertBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Body, date and icon are checked in that order, so with date and icon both missing the
      // message names the date id.
      id = R.id.ListItemNotificationBody;
      MaterialTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ListItemNotificationDate;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ListItemNotificationIcon;
      CircularImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself serves as container; the child lookup searches only under the root, so the
      // root is taken directly. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout containerRoot = (LinearLayout) rootView;

      return new ListItemAlertBinding((LinearLayout) rootView, body, date, icon, containerRoot);
    }
    // Reached only by a break; id names whichever of the three lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
