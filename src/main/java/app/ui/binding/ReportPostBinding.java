/*
 * Holds typed references to the views of the activity_report_post layout. Either inflate overload
 * creates the layout and hands its root to bind, which looks up eight children by id in a fixed
 * order and returns a holder only once all are found; the first missing one makes bind throw with
 * its resource name. Several fields are named differently from the ids they come from, so the
 * constructor is where ids map to fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.laequitacion.app.R;

public final class ReportPostBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText bodyInput;

  @NonNull
  public final TextInputLayout bodyInputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final AppCompatSpinner reasonsSpinner;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Parameters follow the id names and the fields use new names: spinnerReasons becomes
   * reasonsSpinner, spinnerTitle becomes titleText and subtitle becomes subtitleText.
   */
  private ReportPostBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextInputEditText bodyInput, @NonNull final TextInputLayout bodyInputLayout,
      @NonNull final ScrollView scrollView, @NonNull final MaterialButton sendButton,
      @NonNull final AppCompatSpinner spinnerReasons,
      @NonNull final AppCompatTextView spinnerTitle, @NonNull final AppCompatTextView subtitle,
      @NonNull final CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.bodyInput = bodyInput;
    this.bodyInputLayout = bodyInputLayout;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.reasonsSpinner = spinnerReasons;
    this.titleText = spinnerTitle;
    this.subtitleText = subtitle;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout params from, and
    // attachToParent false keeps the addView branch from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ReportPostEtBody;
      // The found view is cast to TextInputEditText at this assignment, so a view of another class
      // under this id throws ClassCastException, not the missing-view error.
      TextInputEditText bodyInput = ViewBindings.findChildViewById(rootView, id);
      if (bodyInput == null) {
        break missingId;
      }

      id = R.id.ReportPostEtBopyInputLayout;
      TextInputLayout bodyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyInputLayout == null) {
        break missingId;
      }

      id = R.id.ReportPostScrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ReportPostSendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.ReportPostSpinnerReasons;
      AppCompatSpinner spinnerReasons = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReasons == null) {
        break missingId;
      }

      id = R.id.ReportPostSpinnerTitle;
      AppCompatTextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.ReportPostSubtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Checked last, so it is named only when all seven earlier views exist; unlike the others,
      // this id has no ReportPost prefix.
      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a non-LinearLayout root is only detected once
      // every child was found.
      return new ReportPostBinding((LinearLayout) rootView, bodyInput, bodyInputLayout, scrollView,
          sendButton, spinnerReasons, spinnerTitle, subtitle, progressBar);
    }
    // Example: if the send button is absent, id still holds R.id.ReportPostSendButton when the
    // break lands here, and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
