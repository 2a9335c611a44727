/*
 * Binds the activity_show_web_view layout, a LinearLayout root holding one WebView: either inflate
 * overload creates the layout and calls bind, which finds the WebView by id and throws naming that
 * id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.laequitacion.app.R;

public final class ShowWebViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webviewShowPhrase;

  private ShowWebViewBinding(@NonNull final LinearLayout rootView,
      @NonNull final WebView webviewShowPhrase) {
    this.rootView = rootView;
    this.webviewShowPhrase = webviewShowPhrase;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.webviewShowPhrase;
      // The only required child; the assignment casts the found view to WebView, so another class
      // under this id throws ClassCastException.
      WebView webviewShowPhrase = ViewBindings.findChildViewById(rootView, id);
      if (webviewShowPhrase == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a non-LinearLayout root is reported as
      // ClassCastException, not as a missing view.
      return new ShowWebViewBinding((LinearLayout) rootView, webviewShowPhrase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
