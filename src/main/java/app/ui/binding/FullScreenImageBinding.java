/*
 * Binds the full-screen image layout, exposing its one image view inside a FrameLayout root.
 * inflate builds the layout and passes it to bind, which throws with the resource name of
 * imageView if that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.laequitacion.app.R;

public final class FullScreenImageBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BigImageView image;

  private FullScreenImageBinding(@NonNull FrameLayout rootView, @NonNull BigImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.imageView;
      BigImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast after the lookup throws ClassCastException
      // otherwise.
      return new FullScreenImageBinding((FrameLayout) rootView, image);
    }
    // Only one lookup exists, so this message can only name imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
