/*
 * Binds one attachment list row, exposing the attachment view, the image shown after upload, and
 * the FrameLayout root as container. The three-argument inflate builds the row and passes it to
 * bind, which requires both children and reports the first one missing by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.ralvanix.xfnativeclient.custom_views.AttachmentView;
import com.laequitacion.app.R;

public final class ListItemAttachmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AttachmentView attachmentView;

  @NonNull
  public final AppCompatImageView uploadedImage;

  /**
   * Points at the same FrameLayout as the root rather than at a separate child.
   */
  @NonNull
  public final FrameLayout container;

  private ListItemAttachmentBinding(@NonNull FrameLayout rootView,
      @NonNull AttachmentView attachmentView, @NonNull AppCompatImageView uploadedImage,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.uploadedImage = uploadedImage;
    this.container = container;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAttachmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The attachment view is checked first, so if both children are missing the error names
      // attachmentItemView.
      id = R.id.attachmentItemView;
      AttachmentView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.imageViewAttachmentUploaded;
      AppCompatImageView uploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadedImage == null) {
        break missingId;
      }

      // The container comes from casting the root, not from a lookup; a root of another type
      // throws ClassCastException before the binding is built.
      FrameLayout containerRoot = (FrameLayout) rootView;

      return new ListItemAttachmentBinding((FrameLayout) rootView, attachmentView, uploadedImage,
          containerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
