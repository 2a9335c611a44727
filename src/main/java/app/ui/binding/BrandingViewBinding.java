package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Binds branding_view, included under the id brandingView. It has no child that code reaches.
 */
public final class BrandingViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BrandingViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BrandingViewBinding((LinearLayout) rootView);
  }
}
