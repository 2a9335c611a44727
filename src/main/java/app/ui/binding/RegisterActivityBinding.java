/*
 * Wraps the registration layout, a LinearLayout containing a scroll view, the username, email and
 * password inputs, a birth date row with its button and texts, an agreement checkbox and the
 * shared progress bar. inflate builds the layout and passes its root to bind. bind looks up the
 * sixteen required children in a fixed order and wraps the progress bar view in
 * ProgressBarBinding. It throws a NullPointerException naming the first missing id. The finished
 * object keeps only final references, so it belongs to that single view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.laequitacion.app.R;

/**
 * Built only through bind; the private constructor receives views that have already been checked
 * for null.
 */
public final class RegisterActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout birthDateContainer;

  /**
   * An image button looked up under RegisterButtonDate, separate from the text views of the birth
   * date row.
   */
  @NonNull
  public final AppCompatImageButton birthDateButton;

  /**
   * Looked up under RegisterButtonRegister, the same id name the login binding uses; each binding
   * searches only under its own root.
   */
  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final MaterialCheckBox agreeCheckbox;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputEditText usernameEdit;

  /**
   * The scroll view is bound as a child found under the root, so getRoot still returns the outer
   * LinearLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialTextView birthDateText;

  /**
   * Filled from the view under RegisterTextViewBirthDate2, the second of the two birth date text
   * ids.
   */
  @NonNull
  public final MaterialTextView birthDateValueText;

  @NonNull
  public final MaterialTextView birthDateExplanationText;

  @NonNull
  public final MaterialTextView emailLabel;

  @NonNull
  public final MaterialTextView agreeText;

  @NonNull
  public final MaterialTextView passwordLabel;

  @NonNull
  public final MaterialTextView usernameLabel;

  @NonNull
  public final ProgressBarBinding progressBar;

  /**
   * Seventeen arguments, many of the same type. The call in bind must list them in exactly this
   * order, or views end up in the wrong fields without a compile error.
   */
  private RegisterActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout birthDateContainer, @NonNull AppCompatImageButton birthDateButton,
      @NonNull MaterialButton registerButton, @NonNull MaterialCheckBox agreeCheckbox,
      @NonNull TextInputEditText emailEdit, @NonNull TextInputEditText passwordEdit,
      @NonNull TextInputEditText usernameEdit, @NonNull ScrollView scrollView,
      @NonNull MaterialTextView birthDateText, @NonNull MaterialTextView birthDateValueText,
      @NonNull MaterialTextView birthDateExplanationText, @NonNull MaterialTextView emailLabel,
      @NonNull MaterialTextView agreeText, @NonNull MaterialTextView passwordLabel,
      @NonNull MaterialTextView usernameLabel, @NonNull ProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.birthDateContainer = birthDateContainer;
    this.birthDateButton = birthDateButton;
    this.registerButton = registerButton;
    this.agreeCheckbox = agreeCheckbox;
    this.emailEdit = emailEdit;
    this.passwordEdit = passwordEdit;
    this.usernameEdit = usernameEdit;
    this.scrollView = scrollView;
    this.birthDateText = birthDateText;
    this.birthDateValueText = birthDateValueText;
    this.birthDateExplanationText = birthDateExplanationText;
    this.emailLabel = emailLabel;
    this.agreeText = agreeText;
    this.passwordLabel = passwordLabel;
    this.usernameLabel = usernameLabel;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself is returned for bind; a non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break from any lookup exits this block with id naming the missing view, so the only code
    // after it is the throw.
    missingId:
    {
      id = R.id.RegisterBirthDateContainer;
      LinearLayout birthDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthDateContainer == null) {
        break missingId;
      }

      id = R.id.RegisterButtonDate;
      AppCompatImageButton birthDateButton = ViewBindings.findChildViewById(rootView, id);
      if (birthDateButton == null) {
        break missingId;
      }

      id = R.id.RegisterButtonRegister;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.RegisterCheckboxIAgree;
      MaterialCheckBox agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.RegisterEditTextEmail;
      TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.RegisterEditTextPassword;
      TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.RegisterEditTextUsername;
      TextInputEditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = R.id.RegisterScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.RegisterTextViewBirthDate;
      MaterialTextView birthDateText = ViewBindings.findChildViewById(rootView, id);
      if (birthDateText == null) {
        break missingId;
      }

      id = R.id.RegisterTextViewBirthDate2;
      MaterialTextView birthDateValueText = ViewBindings.findChildViewById(rootView, id);
      if (birthDateValueText == null) {
        break missingId;
      }

      id = R.id.RegisterTextViewBirthDateExplanation;
      MaterialTextView birthDateExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (birthDateExplanationText == null) {
        break missingId;
      }

      id = R.id.RegisterTextViewEmail;
      MaterialTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.RegisterTextViewIAgree;
      MaterialTextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.RegisterTextViewPassword;
      MaterialTextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.RegisterTextViewUserName;
      MaterialTextView usernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (usernameLabel == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      // The cast assumes the layout root is a LinearLayout; it runs only after all sixteen lookups
      // succeed.
      return new RegisterActivityBinding((LinearLayout) rootView, birthDateContainer, birthDateButton,
          registerButton, agreeCheckbox, emailEdit, passwordEdit, usernameEdit, scrollView,
          birthDateText, birthDateValueText, birthDateExplanationText, emailLabel, agreeText,
          passwordLabel, usernameLabel, binding_progressBar);
    }
    // Example: if every view up to RegisterTextViewIAgree is present but RegisterTextViewPassword
    // is absent, id holds R.id.RegisterTextViewPassword and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
