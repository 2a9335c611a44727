package alertsui;

import com.ralvanix.xfnativeclient.view.alerts.AlertsFragment;
import com.ralvanix.xfnativeclient.helpers.PostViewHelper;

/**
 * Static setter for the field AlertsFragment adds to the BaseFragment ones.
 */
public final class AlertsFragmentInjector {
  public static void injectPostViewHelper(AlertsFragment instance, PostViewHelper value) {
    instance.renderHelper = value;
  }
}
