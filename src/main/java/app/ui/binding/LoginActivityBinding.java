/*
 * Wraps the login screen layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the layout and hands the new root to bind, or
 * bind can be called directly on a view that is already inflated. bind resolves every required
 * child once and wraps the progress bar view in its own ProgressBarBinding. It stops with a
 * NullPointerException naming the first id it cannot find. The resulting object holds only final
 * references, so it is fixed once built and stays tied to that one view tree.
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

/**
 * Immutable holder for one inflated login layout; instances come only from bind, because the
 * constructor is private.
 */
public final class LoginActivityBinding {
  /**
   * The same object that was passed to bind, kept private and handed out through getRoot as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loginRegisterNowContainer;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText usernameEdit;

  /**
   * A nested binding built over the view found under horizontalProgressBar, not that raw view.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialTextView dontHaveAccountText;

  @NonNull
  public final MaterialTextView forgotPasswordText;

  @NonNull
  public final MaterialTextView passwordLabel;

  @NonNull
  public final MaterialTextView signUpText;

  @NonNull
  public final MaterialTextView yourNameOrEmailText;

  private LoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginRegisterNowContainer, @NonNull MaterialButton registerButton,
      @NonNull TextInputEditText passwordEdit, @NonNull TextInputEditText usernameEdit,
      @NonNull ProgressBarBinding progressBar, @NonNull MaterialTextView dontHaveAccountText,
      @NonNull MaterialTextView forgotPasswordText, @NonNull MaterialTextView passwordLabel,
      @NonNull MaterialTextView signUpText, @NonNull MaterialTextView yourNameOrEmailText) {
    this.rootView = rootView;
    this.loginRegisterNowContainer = loginRegisterNowContainer;
    this.registerButton = registerButton;
    this.etPassword = passwordEdit;
    this.usernameEdit = usernameEdit;
    this.progressBar = progressBar;
    this.dontHaveAccountText = dontHaveAccountText;
    this.forgotPasswordText = forgotPasswordText;
    this.passwordLabel = passwordLabel;
    this.signUpText = signUpText;
    this.yourNameOrEmailText = yourNameOrEmailText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout parameters from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters and the
    // inflater returns the new root, which is what bind must search.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the missing view,
    // so code after the block runs only on failure.
    missingId:
    {
      id = R.id.LoginRegisterNowContainer;
      LinearLayout loginRegisterNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterNowContainer == null) {
        break missingId;
      }

      id = R.id.RegisterButtonRegister;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.etUsername;
      TextInputEditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      // Fetched as a plain View and handed to ProgressBarBinding.bind, so the field exposes that
      // binding rather than the view.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.tv_dont_have_an_account;
      MaterialTextView dontHaveAccountText = ViewBindings.findChildViewById(rootView, id);
      if (dontHaveAccountText == null) {
        break missingId;
      }

      id = R.id.tv_forgot_password;
      MaterialTextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_password;
      MaterialTextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      MaterialTextView signUpText = ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) {
        break missingId;
      }

      id = R.id.tv_your_name_or_email_address;
      MaterialTextView yourNameOrEmailText = ViewBindings.findChildViewById(rootView, id);
      if (yourNameOrEmailText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root fails here with a
      // ClassCastException, and only after every lookup has succeeded.
      return new LoginActivityBinding((LinearLayout) rootView, loginRegisterNowContainer,
          registerButton, passwordEdit, usernameEdit, binding_progressBar, dontHaveAccountText,
          forgotPasswordText, passwordLabel, signUpText, yourNameOrEmailText);
    }
    // Example: if the container and the register button are found but etPassword is not, id still
    // holds R.id.etPassword, and getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
