/*
 * Declares the application's Dagger object graph: one component that draws its bindings from the
 * application, helper and view-model modules and fills the injected members of screens, views,
 * services, workers, view-model adapters, list adapters and view holders. Objects built elsewhere
 * are handed to one of the inject methods after construction, and the graph then sets their
 * @Inject fields and calls their @Inject methods from its bindings. Singleton-scoped bindings live
 * as long as the component instance, so every target injected through the same instance shares
 * them.
 */
package com.ralvanix.xfnativeclient.infrastructure.dagger;

import com.ralvanix.xfnativeclient.custom_views.AttachmentView;
import com.ralvanix.xfnativeclient.custom_views.SelfHostedVideoPlayer;
import com.ralvanix.xfnativeclient.helpers.WatchCommandHandler;
import com.ralvanix.xfnativeclient.infrastructure.CustomGlideModule;
import com.ralvanix.xfnativeclient.services.AppFirebaseMessagingService;
import com.ralvanix.xfnativeclient.view.activities.AboutActivity;
import com.ralvanix.xfnativeclient.view.activities.ConversationActivity;
import com.ralvanix.xfnativeclient.view.activities.ForumDetailActivity;
import com.ralvanix.xfnativeclient.view.activities.LoginActivity;
import com.ralvanix.xfnativeclient.view.activities.MainActivity;
import com.ralvanix.xfnativeclient.view.activities.PasswordResetActivity;
import com.ralvanix.xfnativeclient.view.activities.PostListActivity;
import com.ralvanix.xfnativeclient.view.activities.RegisterActivity;
import com.ralvanix.xfnativeclient.view.activities.ReportPostActivity;
import com.ralvanix.xfnativeclient.view.activities.SettingsActivity;
import com.ralvanix.xfnativeclient.view.activities.ShowWebViewActivity;
import com.ralvanix.xfnativeclient.view.activities.SplashActivity;
import com.ralvanix.xfnativeclient.view.activities.create.CreateConversationActivity;
import com.ralvanix.xfnativeclient.view.activities.create.CreateThreadAndPostActivity;
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenAttachmentActivity;
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenImageActivity;
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenSelfHostedVideoActivity;
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenSelfYoutubeVideoActivity;
import com.ralvanix.xfnativeclient.view.activities.permissions.CameraAndStorageDeniedActivity;
import com.ralvanix.xfnativeclient.view.activities.permissions.CameraAndStoragePermissionActivity;
import com.ralvanix.xfnativeclient.view.activities.search.SearchThreadsActivity;
import com.ralvanix.xfnativeclient.view.activities.search.SearchUserActivity;
import com.ralvanix.xfnativeclient.view.alerts.AlertsFragment;
import com.ralvanix.xfnativeclient.view.fragments.ConversationMessagesFragment;
import com.ralvanix.xfnativeclient.view.fragments.ConversationsListFragment;
import com.ralvanix.xfnativeclient.view.fragments.ForumListFragment;
import com.ralvanix.xfnativeclient.view.fragments.HomeFragment;
import com.ralvanix.xfnativeclient.view.fragments.PostListFragment;
import com.ralvanix.xfnativeclient.view.fragments.ThreadListFragment;
import com.ralvanix.xfnativeclient.viewmodel.AlertsViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.CheckUserPermissionViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.ConversationMessagesViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.ConversationsListViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.ForumDetailViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.ForumListViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.LoginRegisterViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.LogoutViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.PostListViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.ReportPostViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.SearchThreadsViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.SearchUsersViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.SettingsViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.SplashViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.ThreadListViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.create.CreateConversationViewModelAdapter;
import com.ralvanix.xfnativeclient.viewmodel.create.CreateThreadAndPostViewModelAdapter;
import com.ralvanix.xfnativeclient.workers.WorkerDownloadBaseData;
import com.ralvanix.xfnativeclient.workers.WorkerMarkThreadRead;
import com.ralvanix.xfnativeclient.workers.WorkerUpdateFCMToken;
import com.ralvanix.xfnativeclient.workers.WorkerWarmUpGlideCache;

import dagger.Component;

import javax.inject.Singleton;

import attachments.AttachmentsAdapter;

import app.notifications.NotificationAdapter;
import app.notifications.NotificationViewHolder;

import org.jetbrains.annotations.NotNull;

import app.forums.ui.ForumViewHolder;

import app.posts.PostViewHolder;

import adapters.ThreadAdapterTarget;

import app.ui.views.AttachmentImageView;

import conversation.list.ConversationViewHolder;
import app.conversation.ui.ConversationMessageViewHolder;
import app.forums.ui.ForumListAdapter;
import adapters.PostAdapterTarget;
import viewholders.ViewHolderTarget;
import app.diff.ThreadViewHolder;

@Singleton
@Component(modules = {AppModule.class, HelperModule.class, ViewModelModule.class})
public interface AppComponent {

    // Members injection sets the @Inject fields and calls the @Inject methods of a view that
    // already exists; it never constructs the target. Call it before the view reads any injected
    // field, because until then those fields keep their default values, null for object
    // references.
    void inject(@NotNull AttachmentView target);

    void inject(@NotNull SelfHostedVideoPlayer target);

    void inject(@NotNull WatchCommandHandler target);

    void inject(@NotNull CustomGlideModule target);

    void inject(@NotNull AppFirebaseMessagingService target);

    // Activities are injected the same way. The graph resolves members by the declared parameter
    // type, so a subclass passed to a supertype's overload receives only the members declared on
    // that supertype and its parents, which is why each concrete target has its own overload.
    void inject(@NotNull AboutActivity target);

    void inject(@NotNull ConversationActivity target);

    void inject(@NotNull ForumDetailActivity target);

    void inject(@NotNull LoginActivity target);

    void inject(@NotNull MainActivity target);

    void inject(@NotNull PasswordResetActivity target);

    void inject(@NotNull PostListActivity target);

    void inject(@NotNull RegisterActivity target);

    void inject(@NotNull ReportPostActivity target);

    void inject(@NotNull SettingsActivity target);

    void inject(@NotNull ShowWebViewActivity target);

    void inject(@NotNull SplashActivity target);

    void inject(@NotNull CreateConversationActivity target);

    void inject(@NotNull CreateThreadAndPostActivity target);

    void inject(@NotNull FullScreenAttachmentActivity target);

    void inject(@NotNull FullScreenImageActivity target);

    void inject(@NotNull FullScreenSelfHostedVideoActivity target);

    void inject(@NotNull FullScreenSelfYoutubeVideoActivity target);

    void inject(@NotNull CameraAndStorageDeniedActivity target);

    void inject(@NotNull CameraAndStoragePermissionActivity target);

    void inject(@NotNull SearchThreadsActivity target);

    void inject(@NotNull SearchUserActivity target);

    // Every dependency a fragment's @Inject members ask for must be bound in AppModule,
    // HelperModule, ViewModelModule or through an @Inject constructor; otherwise the Dagger build
    // fails, not the app at run time.
    void inject(@NotNull AlertsFragment target);

    void inject(@NotNull ConversationMessagesFragment target);

    void inject(@NotNull ConversationsListFragment target);

    void inject(@NotNull ForumListFragment target);

    void inject(@NotNull HomeFragment target);

    void inject(@NotNull PostListFragment target);

    void inject(@NotNull ThreadListFragment target);

    // Calling inject twice on the same adapter sets its fields again: unscoped bindings then hand
    // it fresh instances, while @Singleton ones return the same object as before.
    void inject(@NotNull AlertsViewModelAdapter target);

    void inject(@NotNull CheckUserPermissionViewModelAdapter target);

    void inject(@NotNull ConversationMessagesViewModelAdapter target);

    void inject(@NotNull ConversationsListViewModelAdapter target);

    void inject(@NotNull ForumDetailViewModelAdapter target);

    void inject(@NotNull ForumListViewModelAdapter target);

    void inject(@NotNull LoginRegisterViewModelAdapter target);

    void inject(@NotNull LogoutViewModelAdapter target);

    void inject(@NotNull PostListViewModelAdapter target);

    void inject(@NotNull ReportPostViewModelAdapter target);

    void inject(@NotNull SearchThreadsViewModelAdapter target);

    void inject(@NotNull SearchUsersViewModelAdapter target);

    void inject(@NotNull SettingsViewModelAdapter target);

    void inject(@NotNull SplashViewModelAdapter target);

    void inject(@NotNull ThreadListViewModelAdapter target);

    void inject(@NotNull CreateConversationViewModelAdapter target);

    void inject(@NotNull CreateThreadAndPostViewModelAdapter target);

    // A worker must be injected before it first reads an injected field, and it receives the same
    // singleton-scoped objects as the activities injected through this component instance.
    void inject(@NotNull WorkerDownloadBaseData target);

    void inject(@NotNull WorkerMarkThreadRead target);

    void inject(@NotNull WorkerUpdateFCMToken target);

    void inject(@NotNull WorkerWarmUpGlideCache target);

    // Adapters and view holders are injected once per created object, and each call repeats the
    // field lookups, so every new view holder costs a fresh object for each unscoped binding it
    // asks for.
    void inject(@NotNull AttachmentsAdapter target);

    void inject(@NotNull NotificationAdapter target);

    void inject(@NotNull NotificationViewHolder target);

    void inject(@NotNull ConversationViewHolder target);

    void inject(@NotNull ConversationMessageViewHolder target);

    void inject(@NotNull ForumListAdapter target);

    void inject(@NotNull ForumViewHolder target);

    void inject(@NotNull PostViewHolder target);

    void inject(@NotNull PostAdapterTarget target);

    void inject(@NotNull ThreadAdapterTarget target);

    void inject(@NotNull ViewHolderTarget target);

    void inject(@NotNull ThreadViewHolder target);

    // Adding a new injectable type means adding an overload here, since an object with no overload
    // for its type or a supertype cannot be handed to this component for field injection.
    void inject(@NotNull AttachmentImageView target);

}
