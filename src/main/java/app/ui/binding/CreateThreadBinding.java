/*
 * Holds typed references to the views of the create-thread layout: the attachment list and button,
 * the post container, the title and body fields with their input layouts, and a nested progress
 * bar binding. inflate builds the layout and passes its root to bind. bind checks each required
 * child in turn and either returns a binding whose fields are all non-null or throws with the
 * resource name of the first child missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.laequitacion.app.R;

public final class CreateThreadBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final AppCompatImageButton attachButton;

  @NonNull
  public final LinearLayout postContainer;

  @NonNull
  public final TextInputEditText etPostBody;

  @NonNull
  public final TextInputLayout bodyInputLayout;

  @NonNull
  public final TextInputEditText etPostTitle;

  @NonNull
  public final TextInputLayout titleInputLayout;

  @NonNull
  public final ProgressBarBinding progressBar;

  private CreateThreadBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView attachments,
      @NonNull AppCompatImageButton attachButton, @NonNull LinearLayout postContainer,
      @NonNull TextInputEditText body, @NonNull TextInputLayout bodyInputLayout,
      @NonNull TextInputEditText title, @NonNull TextInputLayout titleInputLayout,
      @NonNull ProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.attachButton = attachButton;
    this.postContainer = postContainer;
    // The body and title arguments are stored under etPostBody and etPostTitle, so the names
    // differ between the constructor and the fields.
    this.etPostBody = body;
    this.bodyInputLayout = bodyInputLayout;
    this.etPostTitle = title;
    this.titleInputLayout = titleInputLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent itself only when asked; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_create_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root may already sit inside parent, because the attach above comes
    // first.
    return bind(root);
  }

  @NonNull
  public static CreateThreadBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Order matters only for the error text: with the attachment list and the title both
      // missing, the attachment list's id is reported.
      id = R.id.CreateRecyclerViewAttachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.CreatebtAttachment;
      AppCompatImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.createPostContainer;
      LinearLayout postContainer = ViewBindings.findChildViewById(rootView, id);
      if (postContainer == null) {
        break missingId;
      }

      id = R.id.etPostBody;
      TextInputEditText body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.etPostBodyInptuLayout;
      TextInputLayout bodyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyInputLayout == null) {
        break missingId;
      }

      id = R.id.etPostTitle;
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.etPostTitleInptuLayout;
      TextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      // The progress bar is found as a plain View and then handed to ProgressBarBinding.bind,
      // which builds the nested binding from it.
      View horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }
      ProgressBarBinding progressBar = ProgressBarBinding.bind(horizontalProgressBar);

      // The cast to LinearLayout comes after all lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException, not as a missing-view error.
      return new CreateThreadBinding((LinearLayout) rootView, attachments, attachButton,
          postContainer, body, bodyInputLayout, title, titleInputLayout, progressBar);
    }
    // id keeps the value of the lookup that broke out, and getResourceName turns it into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
