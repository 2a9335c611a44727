/*
 * Binds the full-screen attachment layout, exposing both an image view and a video player inside a
 * FrameLayout root. inflate builds the layout and passes it to bind, which requires both children
 * and reports the first one missing by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.ralvanix.xfnativeclient.custom_views.SelfHostedVideoPlayer;
import com.laequitacion.app.R;

public final class FullScreenAttachmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BigImageView image;

  @NonNull
  public final SelfHostedVideoPlayer videoPlayer;

  private FullScreenAttachmentBinding(@NonNull FrameLayout rootView, @NonNull BigImageView image,
      @NonNull SelfHostedVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.image = image;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, the root is added to the non-null
    // parent before bind runs.
    View root = inflater.inflate(R.layout.activity_full_screen_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenAttachmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The image is checked before the player, so when both are missing the error names
      // imageView.
      id = R.id.imageView;
      BigImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      SelfHostedVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both lookups succeed, so a wrong root type throws
      // ClassCastException instead.
      return new FullScreenAttachmentBinding((FrameLayout) rootView, image, videoPlayer);
    }
    // id still holds the failed lookup, so the message names either imageView or videoPlayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
