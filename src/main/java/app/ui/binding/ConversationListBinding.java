/*
 * Binds the fragment_conversation_list layout, which has the same shape as the alerts list: a
 * login prompt include and a list include under a FrameLayout root. inflate creates the layout and
 * defers to bind, which looks up both includes in order, wraps each in its own binding and throws
 * on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.laequitacion.app.R;

public final class ConversationListBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextViewBinding loginPrompt;

    @NonNull
    public final FrameLayout parentLayout;

    @NonNull
    public final ConversationBodyBinding recycler;

    private ConversationListBinding(@NonNull final FrameLayout rootView,
                                    @NonNull final TextViewBinding loginPrompt, @NonNull final FrameLayout parentLayout,
                                    @NonNull final ConversationBodyBinding recycler) {
        this.rootView = rootView;
        this.loginPrompt = loginPrompt;
        this.parentLayout = parentLayout;
        this.recycler = recycler;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; when attachToParent is true it is added by
        // hand, so a null parent then fails in addView.
        View root = inflater.inflate(R.layout.fragment_conversation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is stored before its lookup, so after a break id names exactly the view that
        // wasn't found: with the prompt present but recycler_viewInclude absent, the message names
        // recycler_viewInclude.
        missingId:
        {
            id = R.id.YouShouldLoginTextView;
            View loginPrompt = ViewBindings.findChildViewById(rootView, id);
            if (loginPrompt == null) {
                break missingId;
            }
            TextViewBinding binding_loginPrompt = TextViewBinding.bind(loginPrompt);

            // parentLayout is the root itself; the cast sits between the two lookups, so a
            // non-FrameLayout root passes the first check and then throws ClassCastException.
            FrameLayout parentLayout = (FrameLayout) rootView;

            id = R.id.recycler_viewInclude;
            View recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            ConversationBodyBinding binding_recycler = ConversationBodyBinding.bind(recycler);

            return new ConversationListBinding((FrameLayout) rootView, binding_loginPrompt, parentLayout, binding_recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
