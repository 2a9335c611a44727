/*
 * Holds typed references to the views of the create-conversation screen so callers reach each one
 * through a field instead of looking it up again. An instance comes only from inflate, which
 * builds the layout and passes its root to bind, or from bind on a root that is already inflated.
 * bind looks up every required child in a fixed order and either returns a fully filled binding or
 * throws, naming the first child it could not find. Beyond these final view references the object
 * keeps no state, and building it changes nothing in the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.laequitacion.app.R;

public final class CreateConversationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chipsContainer;

  @NonNull
  public final TextInputEditText body;

  @NonNull
  public final TextInputLayout bodyInputLayout;

  @NonNull
  public final TextInputLayout titleInputLayout;

  @NonNull
  public final AppCompatTextView recipients;

  @NonNull
  public final AppCompatImageButton searchButton;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextInputEditText title;

  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final AppCompatImageButton attachButton;

  @NonNull
  public final LinearLayout container;

  /**
   * Nested binding for the included progress bar, built from the view found under
   * horizontalProgressBar rather than stored as a plain view.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null; the constructor only stores them.
   */
  private CreateConversationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chipsContainer, @NonNull TextInputEditText body,
      @NonNull TextInputLayout bodyInputLayout, @NonNull TextInputLayout titleInputLayout,
      @NonNull AppCompatTextView recipients, @NonNull AppCompatImageButton searchButton,
      @NonNull LinearLayout searchContainer, @NonNull TextInputEditText title,
      @NonNull RecyclerView attachments, @NonNull AppCompatImageButton attachButton,
      @NonNull LinearLayout container, @NonNull ProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.chipsContainer = chipsContainer;
    this.body = body;
    this.bodyInputLayout = bodyInputLayout;
    this.titleInputLayout = titleInputLayout;
    this.recipients = recipients;
    this.searchButton = searchButton;
    this.searchContainer = searchContainer;
    this.title = title;
    this.attachments = attachments;
    this.attachButton = attachButton;
    this.container = container;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static CreateConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent and
    // is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so it can build layout params,
    // and attaching is left to the explicit addView below. attachToParent true needs a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_create_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing the root has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static CreateConversationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in this order and the first missing one decides the error: if both the body
      // field and the search button are absent, the message names the body id, because its check
      // comes first.
      id = R.id.CreateConversationChipsContainer;
      LinearLayout chipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipsContainer == null) {
        break missingId;
      }

      id = R.id.CreateConversationEtBody;
      TextInputEditText body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.CreateConversationEtBopyInputLayout;
      TextInputLayout bodyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyInputLayout == null) {
        break missingId;
      }

      id = R.id.CreateConversationEtTitleInputLayout;
      TextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      id = R.id.CreateConversationRecipients;
      AppCompatTextView recipients = ViewBindings.findChildViewById(rootView, id);
      if (recipients == null) {
        break missingId;
      }

      id = R.id.CreateConversationSearchButton;
      AppCompatImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.CreateConversationSearchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.CreateConverstationEtTitle;
      TextInputEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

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

      id = R.id.createConversationContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBar;
      // Looked up as a plain View, since only ProgressBarBinding.bind needs its concrete type.
      View horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }
      ProgressBarBinding progressBar = ProgressBarBinding.bind(horizontalProgressBar);

      // The root is cast only after every child has been found, so a root of another type fails
      // here with ClassCastException rather than with the missing-id message.
      return new CreateConversationBinding((LinearLayout) rootView, chipsContainer, body,
          bodyInputLayout, titleInputLayout, recipients, searchButton, searchContainer, title,
          attachments, attachButton, container, progressBar);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName
    // returns a package:type/entry string, so a missing body field gives a message ending in
    // <package>:id/CreateConversationEtBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
