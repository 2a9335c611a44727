/*
 * Binds the activity_splash layout under a ConstraintLayout root. Both inflate overloads create
 * the layout and hand it to bind, which finds the branding include, the progress indicator and the
 * debug text in that order, wraps the include in a BrandingViewBinding and throws naming the first
 * id it can't find; splashContainer and getRoot then return the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.laequitacion.app.R;

public final class SplashBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandingViewBinding brandingView;

  /**
   * Filled from R.id.circularProgressView; the constructor parameter keeps that name.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView debugInfoText;

  @NonNull
  public final ConstraintLayout splashContainer;

  /**
   * Field names differ from the parameters: circularProgressView is stored as progressIndicator
   * and debugInfoTextView as debugInfoText.
   */
  private SplashBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final BrandingViewBinding brandingView,
      @NonNull final CircularProgressIndicator circularProgressView,
      @NonNull final MaterialTextView debugInfoTextView,
      @NonNull final ConstraintLayout splashContainer) {
    this.rootView = rootView;
    this.brandingView = brandingView;
    this.progressIndicator = circularProgressView;
    this.debugInfoText = debugInfoTextView;
    this.splashContainer = splashContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.brandingView;
      // Looked up as a plain View because it is the root of an included layout; the nested
      // BrandingViewBinding takes it from there.
      View brandingView = ViewBindings.findChildViewById(rootView, id);
      if (brandingView == null) {
        break missingId;
      }
      BrandingViewBinding binding_brandingView = BrandingViewBinding.bind(brandingView);

      id = R.id.circularProgressView;
      CircularProgressIndicator circularProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressView == null) {
        break missingId;
      }

      id = R.id.debugInfoTextView;
      MaterialTextView debugInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugInfoTextView == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a missing child is reported before a wrong
      // root type would throw ClassCastException.
      ConstraintLayout splashContainer = (ConstraintLayout) rootView;

      return new SplashBinding((ConstraintLayout) rootView, binding_brandingView,
          circularProgressView, debugInfoTextView, splashContainer);
    }
    // Example: with the branding view present but circularProgressView absent, id holds
    // R.id.circularProgressView here, and debugInfoTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
