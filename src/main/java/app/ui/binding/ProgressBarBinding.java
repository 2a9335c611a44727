package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binds progress_bar, included under the id horizontalProgressBar. The only view is the root
 * itself, so progressView and the root are the same object.
 */
public final class ProgressBarBinding {
  @NonNull
  private final LinearProgressIndicator rootView;

  @NonNull
  public final LinearProgressIndicator progressView;

  private ProgressBarBinding(@NonNull LinearProgressIndicator rootView,
      @NonNull LinearProgressIndicator progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @NonNull
  public LinearProgressIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    LinearProgressIndicator progressView = (LinearProgressIndicator) rootView;
    return new ProgressBarBinding((LinearProgressIndicator) rootView, progressView);
  }
}
