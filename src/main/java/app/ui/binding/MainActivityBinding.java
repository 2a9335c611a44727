/*
 * Wraps the main screen layout, whose root view is itself the DrawerLayout. It gives typed access
 * to the bottom navigation, the add button, the side navigation view and the account and menu rows
 * inside it. inflate builds the layout and passes its root to bind. bind resolves each required
 * child in a fixed order, wraps the branding view in BrandingViewBinding, and stops at the first
 * missing id with a NullPointerException that names it. Because every field is final and set once
 * in the private constructor, each instance describes exactly one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.laequitacion.app.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Instances come only from bind; the private constructor takes views that have already been
 * resolved.
 */
public final class MainActivityBinding {
  /**
   * Returned by getRoot; the same object is also published as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavView;

  /**
   * A nested binding over the view found under brandingView, not the view itself.
   */
  @NonNull
  public final BrandingViewBinding brandingView;

  /**
   * Not a child lookup: this is rootView cast to DrawerLayout, so it is the same object as the
   * root and has no id check of its own.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final NavigationView leftNavView;

  /**
   * The menu rows are bound as LinearLayout containers; the text views near them in the layout are
   * bound separately as MaterialTextView fields further down.
   */
  @NonNull
  public final LinearLayout menuItemAbout;

  @NonNull
  public final LinearLayout menuItemAgeContainer;

  /**
   * A third-party CircularImageView; the view under menuItemImage must be of that type, or the
   * typed assignment in bind fails.
   */
  @NonNull
  public final CircularImageView menuItemImage;

  @NonNull
  public final LinearLayout menuItemLogin;

  @NonNull
  public final LinearLayout menuItemLogout;

  @NonNull
  public final LinearLayout menuItemPrivacyPolicy;

  @NonNull
  public final LinearLayout menuItemSettings;

  @NonNull
  public final LinearLayout menuItemTermsRules;

  @NonNull
  public final MaterialTextView registeredSinceText;

  @NonNull
  public final MaterialTextView userEmailText;

  @NonNull
  public final MaterialTextView usernameText;

  @NonNull
  public final MaterialTextView aboutText;

  @NonNull
  public final MaterialTextView loginText;

  @NonNull
  public final MaterialTextView logoutText;

  @NonNull
  public final MaterialTextView memberSinceText;

  @NonNull
  public final MaterialTextView privacyPolicyText;

  @NonNull
  public final MaterialTextView settingsText;

  @NonNull
  public final MaterialTextView termsRulesText;

  /**
   * The call in bind must list the arguments in exactly this order. Many neighbouring parameters
   * share a type, so a swap still compiles but puts views in the wrong fields.
   */
  private MainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavView, @NonNull BrandingViewBinding brandingView,
      @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fabAdd,
      @NonNull NavigationView leftNavView, @NonNull LinearLayout menuItemAbout,
      @NonNull LinearLayout menuItemAgeContainer, @NonNull CircularImageView menuItemImage,
      @NonNull LinearLayout menuItemLogin, @NonNull LinearLayout menuItemLogout,
      @NonNull LinearLayout menuItemPrivacyPolicy, @NonNull LinearLayout menuItemSettings,
      @NonNull LinearLayout menuItemTermsRules, @NonNull MaterialTextView registeredSinceText,
      @NonNull MaterialTextView userEmailText, @NonNull MaterialTextView usernameText,
      @NonNull MaterialTextView aboutText, @NonNull MaterialTextView loginText,
      @NonNull MaterialTextView logoutText, @NonNull MaterialTextView memberSinceText,
      @NonNull MaterialTextView privacyPolicyText, @NonNull MaterialTextView settingsText,
      @NonNull MaterialTextView termsRulesText) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.brandingView = brandingView;
    this.drawerLayout = drawerLayout;
    this.fabAdd = fabAdd;
    this.leftNavView = leftNavView;
    this.menuItemAbout = menuItemAbout;
    this.menuItemAgeContainer = menuItemAgeContainer;
    this.menuItemImage = menuItemImage;
    this.menuItemLogin = menuItemLogin;
    this.menuItemLogout = menuItemLogout;
    this.menuItemPrivacyPolicy = menuItemPrivacyPolicy;
    this.menuItemSettings = menuItemSettings;
    this.menuItemTermsRules = menuItemTermsRules;
    this.registeredSinceText = registeredSinceText;
    this.userEmailText = userEmailText;
    this.usernameText = usernameText;
    this.aboutText = aboutText;
    this.loginText = loginText;
    this.logoutText = logoutText;
    this.memberSinceText = memberSinceText;
    this.privacyPolicyText = privacyPolicyText;
    this.settingsText = settingsText;
    this.termsRulesText = termsRulesText;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root itself; a parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Shared exit for all lookups: any break leaves the block with id set to the first absent
    // view, and only the throw below runs after it.
    missingId:
    {
      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.brandingView;
      // Looked up as a plain View and then wrapped by BrandingViewBinding.bind, so the field
      // exposes the nested binding instead.
      View brandingView = ViewBindings.findChildViewById(rootView, id);
      if (brandingView == null) {
        break missingId;
      }
      BrandingViewBinding binding_brandingView = BrandingViewBinding.bind(brandingView);

      // This cast sits in the middle of the lookups. A root that is not a DrawerLayout throws
      // ClassCastException here before the later ids are checked, not the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The same id name is used by the post list binding; each binding searches only under its
      // own root, so the two lookups do not interfere.
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.left_nav_view;
      NavigationView leftNavView = ViewBindings.findChildViewById(rootView, id);
      if (leftNavView == null) {
        break missingId;
      }

      id = R.id.menuItemAbout;
      LinearLayout menuItemAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAbout == null) {
        break missingId;
      }

      id = R.id.menuItemAgeContainer;
      LinearLayout menuItemAgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAgeContainer == null) {
        break missingId;
      }

      id = R.id.menuItemImage;
      CircularImageView menuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImage == null) {
        break missingId;
      }

      id = R.id.menuItemLogin;
      LinearLayout menuItemLogin = ViewBindings.findChildViewById(rootView, id);
      if (menuItemLogin == null) {
        break missingId;
      }

      id = R.id.menuItemLogout;
      LinearLayout menuItemLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuItemLogout == null) {
        break missingId;
      }

      id = R.id.menuItemPrivacyPolicy;
      LinearLayout menuItemPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (menuItemPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.menuItemSettings;
      LinearLayout menuItemSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSettings == null) {
        break missingId;
      }

      id = R.id.menuItemTermsRules;
      LinearLayout menuItemTermsRules = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTermsRules == null) {
        break missingId;
      }

      // From here the ids do not always match the field names; for example,
      // menuItemTvRegisteredSince fills registeredSinceText. Trace views back to the layout by id.
      id = R.id.menuItemTvRegisteredSince;
      MaterialTextView registeredSinceText = ViewBindings.findChildViewById(rootView, id);
      if (registeredSinceText == null) {
        break missingId;
      }

      id = R.id.menuItemUserEmail;
      MaterialTextView userEmailText = ViewBindings.findChildViewById(rootView, id);
      if (userEmailText == null) {
        break missingId;
      }

      id = R.id.menuItemUsername;
      MaterialTextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.tvItemAbout;
      MaterialTextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.tvItemLogin;
      MaterialTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tvItemLogout;
      MaterialTextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.tvItemMemberSince;
      MaterialTextView memberSinceText = ViewBindings.findChildViewById(rootView, id);
      if (memberSinceText == null) {
        break missingId;
      }

      id = R.id.tvItemPrivacyPolicy;
      MaterialTextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tvItemSettings;
      MaterialTextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.tvItemTermsRules;
      MaterialTextView termsRulesText = ViewBindings.findChildViewById(rootView, id);
      if (termsRulesText == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object already held in
      // drawerLayout.
      return new MainActivityBinding((DrawerLayout) rootView, bottomNavView, binding_brandingView,
          drawerLayout, fabAdd, leftNavView, menuItemAbout, menuItemAgeContainer, menuItemImage,
          menuItemLogin, menuItemLogout, menuItemPrivacyPolicy, menuItemSettings, menuItemTermsRules,
          registeredSinceText, userEmailText, usernameText, aboutText, loginText, logoutText,
          memberSinceText, privacyPolicyText, settingsText, termsRulesText);
    }
    // Example: if every view up to menuItemLogout exists but menuItemPrivacyPolicy does not, id
    // holds R.id.menuItemPrivacyPolicy and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
