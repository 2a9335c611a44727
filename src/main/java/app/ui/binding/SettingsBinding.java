/*
 * Holds typed references to the views of the activity_settings layout. Both inflate overloads
 * create the layout and pass its root to bind, which looks up fourteen children one by one in a
 * fixed order and returns a holder only when every one is found; the first absent id is turned
 * into its resource name and thrown as a NullPointerException. The constructor renames each view
 * from its id-style parameter to the public field, so a new view needs matching edits in the field
 * list, the constructor and bind.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.laequitacion.app.R;

public final class SettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton personalizedAdsButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  /**
   * The three summary views come from the SettingsSummary ids and pair by name with the three
   * title views below; the constructor takes each as summaryX and stores it as xSummary.
   */
  @NonNull
  public final AppCompatTextView admobSummary;

  @NonNull
  public final AppCompatTextView analyticsSummary;

  @NonNull
  public final AppCompatTextView crashlyticsSummary;

  /**
   * Both switches are SwitchCompat, and bind casts the found views to that class at assignment.
   */
  @NonNull
  public final SwitchCompat analyticsSwitch;

  @NonNull
  public final SwitchCompat crashReportsSwitch;

  @NonNull
  public final AppCompatTextView admobTitle;

  @NonNull
  public final AppCompatTextView analyticsTitle;

  @NonNull
  public final AppCompatTextView crashlyticsTitle;

  @NonNull
  public final AppCompatTextView languageTitle;

  @NonNull
  public final AppCompatTextView privacyTitle;

  /**
   * Comes from R.id.progressBarSettings rather than R.id.progressBar, the id the report-post
   * screen uses.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Parameter order is the order bind checks ids in and must match the argument order at the
   * return in bind, since several adjacent parameters share the type AppCompatTextView and a swap
   * would still compile.
   */
  private SettingsBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatImageButton buttonPersonalizedAds,
      @NonNull final ScrollView scrollView, @NonNull final AppCompatSpinner spinnerLanguage,
      @NonNull final AppCompatTextView summaryAdmob,
      @NonNull final AppCompatTextView summaryAnalytics,
      @NonNull final AppCompatTextView summaryCrashlytics,
      @NonNull final SwitchCompat switchAnalytics, @NonNull final SwitchCompat switchCrashReports,
      @NonNull final AppCompatTextView titleAdmob, @NonNull final AppCompatTextView titleAnalytics,
      @NonNull final AppCompatTextView titleCrashlytics,
      @NonNull final AppCompatTextView titleLanguage, @NonNull final AppCompatTextView titlePrivacy,
      @NonNull final CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.personalizedAdsButton = buttonPersonalizedAds;
    this.scrollView = scrollView;
    this.languageSpinner = spinnerLanguage;
    this.admobSummary = summaryAdmob;
    this.analyticsSummary = summaryAnalytics;
    this.crashlyticsSummary = summaryCrashlytics;
    this.analyticsSwitch = switchAnalytics;
    this.crashReportsSwitch = switchCrashReports;
    this.admobTitle = titleAdmob;
    this.analyticsTitle = titleAnalytics;
    this.crashlyticsTitle = titleCrashlytics;
    this.languageTitle = titleLanguage;
    this.privacyTitle = titlePrivacy;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ButtonPersonalizedAds;
      // Like every lookup below, the result is cast to the declared type on assignment, so a view
      // found under the id but of another class throws ClassCastException instead of breaking out.
      AppCompatImageButton buttonPersonalizedAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonPersonalizedAds == null) {
        break missingId;
      }

      id = R.id.SettingsScrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.SettingsSpinnerLanguage;
      AppCompatSpinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.SettingsSummaryAdmob;
      AppCompatTextView summaryAdmob = ViewBindings.findChildViewById(rootView, id);
      if (summaryAdmob == null) {
        break missingId;
      }

      id = R.id.SettingsSummaryAnalytics;
      AppCompatTextView summaryAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (summaryAnalytics == null) {
        break missingId;
      }

      id = R.id.SettingsSummaryCrashlytics;
      AppCompatTextView summaryCrashlytics = ViewBindings.findChildViewById(rootView, id);
      if (summaryCrashlytics == null) {
        break missingId;
      }

      id = R.id.SettingsSwitchAnalytics;
      SwitchCompat switchAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (switchAnalytics == null) {
        break missingId;
      }

      id = R.id.SettingsSwitchCrashReports;
      SwitchCompat switchCrashReports = ViewBindings.findChildViewById(rootView, id);
      if (switchCrashReports == null) {
        break missingId;
      }

      id = R.id.SettingsTitleAdmob;
      AppCompatTextView titleAdmob = ViewBindings.findChildViewById(rootView, id);
      if (titleAdmob == null) {
        break missingId;
      }

      id = R.id.SettingsTitleAnalytics;
      AppCompatTextView titleAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (titleAnalytics == null) {
        break missingId;
      }

      id = R.id.SettingsTitleCrashlytics;
      AppCompatTextView titleCrashlytics = ViewBindings.findChildViewById(rootView, id);
      if (titleCrashlytics == null) {
        break missingId;
      }

      id = R.id.SettingsTitleLanguage;
      AppCompatTextView titleLanguage = ViewBindings.findChildViewById(rootView, id);
      if (titleLanguage == null) {
        break missingId;
      }

      id = R.id.SettingsTitlePrivacy;
      AppCompatTextView titlePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (titlePrivacy == null) {
        break missingId;
      }

      // Last check: the progress indicator is only looked up once the thirteen views before it
      // were found, and only its own absence produces a message naming progressBarSettings.
      id = R.id.progressBarSettings;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed.
      return new SettingsBinding((LinearLayout) rootView, buttonPersonalizedAds, scrollView,
          spinnerLanguage, summaryAdmob, summaryAnalytics, summaryCrashlytics, switchAnalytics,
          switchCrashReports, titleAdmob, titleAnalytics, titleCrashlytics, titleLanguage,
          titlePrivacy, progressBar);
    }
    // Example: with the Admob, analytics and crashlytics titles present but SettingsTitleLanguage
    // absent, the break lands here with id set to that id, and getResourceName yields its full
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
