/*
 * Wraps an inflated about layout whose root is a LinearLayout and exposes its two
 * MaterialTextViews. inflate builds the view tree without a parent and hands it to bind. bind
 * looks each child up by id, then casts the root and builds the binding. A missing child ends in a
 * NullPointerException that names that id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.laequitacion.app.R;

/**
 * Binds activity_about: the version line and the date line under the toolbar.
 */
public final class AboutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView version;

  private AboutBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView date,
      @NonNull MaterialTextView version) {
    this.rootView = rootView;
    this.date = date;
    this.version = version;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes from the XML are
    // not applied; the caller attaches getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_about, null, false));
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aboutDate;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.aboutVersion;
      MaterialTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // both children were found.
      return new AboutBinding((LinearLayout) rootView, date, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
