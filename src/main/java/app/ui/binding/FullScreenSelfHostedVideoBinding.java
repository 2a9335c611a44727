/*
 * Binds the full-screen self-hosted video layout, exposing its one video player inside a
 * FrameLayout root. inflate builds the layout and passes it to bind, which throws with the
 * resource name of videoPlayer if that child cannot be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ralvanix.xfnativeclient.custom_views.SelfHostedVideoPlayer;
import com.laequitacion.app.R;

public final class FullScreenSelfHostedVideoBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelfHostedVideoPlayer videoPlayer;

  private FullScreenSelfHostedVideoBinding(@NonNull FrameLayout rootView,
      @NonNull SelfHostedVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenSelfHostedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenSelfHostedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent true then calls addView on parent, which must not
    // be null.
    View root = inflater.inflate(R.layout.activity_full_screen_self_hosted_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenSelfHostedVideoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.videoPlayer;
      SelfHostedVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast to FrameLayout follows the successful lookup, so a root of another type throws
      // ClassCastException.
      return new FullScreenSelfHostedVideoBinding((FrameLayout) rootView, videoPlayer);
    }
    // With a single lookup, the message always names videoPlayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
