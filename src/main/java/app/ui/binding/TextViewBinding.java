/*
 * Wraps a view that is itself a MaterialTextView and exposes it as textView, with no child lookup
 * and no inflate method.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

public final class TextViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView textView;

  private TextViewBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // Explicit null check, because casting null would succeed and yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException; rootView and textView end up as the same
    // object.
    MaterialTextView textView = (MaterialTextView) rootView;

    return new TextViewBinding((MaterialTextView) rootView, textView);
  }
}
