/*
 * Wraps the password reset layout: a button, an email input, two labels and the shared progress
 * bar. All of them are found once and held in final fields. inflate builds the layout and hands
 * its root to bind. bind checks each required id in turn, wraps the progress bar view in
 * ProgressBarBinding, and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.laequitacion.app.R;

public final class PasswordResetActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton passwordResetButton;

  @NonNull
  public final TextInputEditText passwordResetEdit;

  @NonNull
  public final MaterialTextView emailLabel;

  @NonNull
  public final MaterialTextView explanationText;

  /**
   * Bound through the same horizontalProgressBar id and ProgressBarBinding type as the login and
   * register screens.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  private PasswordResetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton passwordResetButton, @NonNull TextInputEditText passwordResetEdit,
      @NonNull MaterialTextView emailLabel, @NonNull MaterialTextView explanationText,
      @NonNull ProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.passwordResetButton = passwordResetButton;
    this.passwordResetEdit = passwordResetEdit;
    this.emailLabel = emailLabel;
    this.explanationText = explanationText;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordResetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters and
    // still returns the root itself. Attaching, if asked for, happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordResetActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break lands after this block with id holding the absent view; on success the method
    // returns from inside the block.
    missingId:
    {
      id = R.id.PasswordResetButton;
      MaterialButton passwordResetButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetButton == null) {
        break missingId;
      }

      id = R.id.PasswordResetEditTextEmail;
      TextInputEditText passwordResetEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetEdit == null) {
        break missingId;
      }

      id = R.id.PasswordResetTextViewEmail;
      MaterialTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.PasswordResetTextViewExplanation;
      MaterialTextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      // The root is cast to LinearLayout only after every lookup succeeds, so a wrong root type
      // shows up as a ClassCastException rather than the missing-view message.
      return new PasswordResetActivityBinding((LinearLayout) rootView, passwordResetButton,
          passwordResetEdit, emailLabel, explanationText, binding_progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
