/*
 * Starts the app's screens by building an explicit Intent for each target activity, packing its
 * arguments into a Bundle under string keys and launching it from an activity or a fragment.
 * Screens whose outcome the caller needs are started for a result with a request code, either a
 * companion constant or the literal 1 or 6, so the caller's onActivityResult can tell them apart.
 * The other screens use plain startActivity. Full-screen media and attachments travel as JSON
 * strings made by the injected JsonConverter. The class holds no mutable state, since every field
 * is a val.
 */
package com.ralvanix.xfnativeclient.helpers

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.base.BaseFragment
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.FullScreenImageTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.FullScreenVideoTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.IFullScreenTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO
import com.ralvanix.xfnativeclient.view.activities.ConversationActivity
import com.ralvanix.xfnativeclient.view.activities.LoginActivity
import com.ralvanix.xfnativeclient.view.activities.PostListActivity
import com.ralvanix.xfnativeclient.view.activities.ReportPostActivity
import com.ralvanix.xfnativeclient.view.activities.create.CreateConversationActivity
import com.ralvanix.xfnativeclient.view.activities.create.CreateThreadAndPostActivity
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenAttachmentActivity
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenImageActivity
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenSelfHostedVideoActivity
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenSelfYoutubeVideoActivity
import com.ralvanix.xfnativeclient.view.activities.search.SearchUserActivity
import forum.model.Node
import forum.model.PostView
import forum.model.ThreadView

/**
 * Every extra key is a bare string literal, so renaming one here means renaming it wherever the
 * target screen reads it; nothing checks that the two sides agree.
 */
class ActivityNavigator(private val app: App,
                        private val jsonUtilsKN: JsonConverter) {

    private val simpleName = ActivityNavigator::class.java.simpleName

    fun openLogin(activity: FragmentActivity) {
        val intent = Intent(activity, LoginActivity::class.java)
        // The result returns to this activity's onActivityResult with request code 1, a literal
        // that is not one of the companion constants.
        activity.startActivityForResult(intent, 1)
    }

    fun openReportPost(activity: BaseActivity,
                       post: PostView) {
        val bundle = Bundle()
        // Only the post's id is passed, under POST_ID; the report screen gets no other PostView
        // data.
        bundle.putInt("POST_ID", post.postId)

        val intent = Intent(activity, ReportPostActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    fun openConversation(activity: BaseActivity,
                         conversationId: Int) {
        val bundle = Bundle()
        bundle.putInt("conversationId", conversationId)

        val intent = Intent(activity, ConversationActivity::class.java)
        intent.putExtras(bundle)
        // Request code 6 is a literal; the fragment variant below uses the same code, so result
        // handling can match either caller.
        activity.startActivityForResult(intent, 6)
    }

    fun openConversationFromFragment(fragemnt: BaseFragment,
                                     conversationId: Int) {
        val bundle = Bundle()
        bundle.putInt("conversationId", conversationId)

        // The intent's context is the fragment's host activity, which is null unless the fragment
        // is attached, so call this only while the fragment is attached.
        val intent = Intent(fragemnt.activity, ConversationActivity::class.java)
        intent.putExtras(bundle)
        // Starting from the fragment sends the result to the fragment's own onActivityResult.
        fragemnt.startActivityForResult(intent, 6)
    }

    fun openCreateConversation(baseActivity: BaseActivity) {
        val bundle = Bundle()
        // Same target and request code as openEditConversation; only the CONVERSATION_ID value
        // differs, 0 here versus a real id there.
        bundle.putInt("CONVERSATION_ID", 0)

        val intent = Intent(baseActivity, CreateConversationActivity::class.java)
        intent.putExtras(bundle)
        baseActivity.startActivityForResult(intent, REQUEST_CODE_CREATE_CONVERSTION)
    }

    fun openEditConversation(baseActivity: BaseActivity,
                             conversationId: Int) {
        val bundle = Bundle()
        bundle.putInt("CONVERSATION_ID", conversationId)

        val intent = Intent(baseActivity, CreateConversationActivity::class.java)
        intent.putExtras(bundle)
        baseActivity.startActivityForResult(intent, REQUEST_CODE_CREATE_CONVERSTION)
    }

    fun openCreateThreadAndPost(
        baseActivity: BaseActivity,
        node: Node,
        threadview: ThreadView? = null,
        oldFirst: Boolean = true
    ) {
        val bundle = Bundle()
        bundle.putBoolean("OLD_FIRST", oldFirst)
        bundle.putInt("NODE_ID", node.nodeId)
        // THREAD_LOCAL_ID is put only when both threadview and its id are non-null; with the
        // default arguments the bundle holds just OLD_FIRST=true and NODE_ID.
        threadview?.id?.let {
            bundle.putInt("THREAD_LOCAL_ID", it)
        }

        val intent = Intent(baseActivity, CreateThreadAndPostActivity::class.java)
        intent.putExtras(bundle)
        baseActivity.startActivityForResult(intent, REQUEST_CODE_CREATE_POST)
    }

    fun openFullScreen(
        activity: BaseActivity,
        transporter: IFullScreenTransporter,
    ) {
        val bundle = Bundle()

        // The runtime type picks the screen: a video transporter goes to the self-hosted video
        // activity, and anything else is cast to FullScreenImageTransporter, which throws
        // ClassCastException for any other IFullScreenTransporter. Both branches store JSON under
        // the same "transporter" key.
        val intent = if (transporter is FullScreenVideoTransporter) {
            bundle.putString(
                "transporter",
                jsonUtilsKN.serializeFullScreenVideo(transporter)
            )
            Intent(activity, FullScreenSelfHostedVideoActivity::class.java)
        } else {
            bundle.putString(
                "transporter",
                jsonUtilsKN.serializeFullScreenImage(transporter as FullScreenImageTransporter)
            )
            Intent(activity, FullScreenImageActivity::class.java)
        }

        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    fun openFullScreenAttachment(
        activity: BaseActivity,
        attachment: AttachmentDTO,
    ) {
        val bundle = Bundle()

        // Attachments reuse the "transporter" key, here holding the JSON from serializeAttachment.
        val intent = Intent(activity, FullScreenAttachmentActivity::class.java)
        bundle.putString(
            "transporter",
            jsonUtilsKN.serializeAttachment(attachment)
        )

        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    fun openPostListById(
        baseActivity: BaseActivity,
        threadId: Int,
        appViewNodeId: Int,
    ) {
        val bundle = Bundle()
        bundle.putInt("threadId", threadId)
        bundle.putInt("appViewNodeId", appViewNodeId)

        // Builds the same intent as openThreadPosts, for callers that hold only the two ids
        // instead of a ThreadView.
        val intent = Intent(baseActivity, PostListActivity::class.java)
        intent.putExtras(bundle)
        baseActivity.startActivityForResult(intent, REQUEST_CODE_OPEN_THREAD)
    }

    fun openThreadPosts(baseActivity: BaseActivity,
                        thread: ThreadView) {
        val bundle = Bundle()
        bundle.putInt("threadId", thread.threadId)
        bundle.putInt("appViewNodeId", thread.appViewNodeId)

        val intent = Intent(baseActivity, PostListActivity::class.java)
        intent.putExtras(bundle)
        baseActivity.startActivityForResult(intent, REQUEST_CODE_OPEN_THREAD)
    }

    fun openThreadPostsFromFragment(fragemnt: BaseFragment,
                                    thread: ThreadView) {
        val bundle = Bundle()
        bundle.putInt("threadId", thread.threadId)
        bundle.putInt("appViewNodeId", thread.appViewNodeId)

        val intent = Intent(fragemnt.activity, PostListActivity::class.java)
        intent.putExtras(bundle)
        fragemnt.startActivityForResult(intent, REQUEST_CODE_OPEN_THREAD)
    }

    fun openSearchUser(activity: BaseActivity) {
        val intent = Intent(activity, SearchUserActivity::class.java)
        activity.startActivityForResult(intent, REQUEST_CODE_SEARCH_USER_ACTIVITY)
    }

    fun openFullScreenYoutubeVideo(activity: BaseActivity,
                                   videoId: String) {
        val bundle = Bundle()
        bundle.putString("VIDEO_ID", videoId)

        val intent = Intent(
            activity,
            FullScreenSelfYoutubeVideoActivity::class.java
        )

        intent.putExtras(bundle)
        // Started without a result, like the other full-screen viewers.
        activity.startActivity(intent)
    }

    fun shareText(url: String, activity: FragmentActivity?) {
        // A null activity turns the call into a no-op, so callers can pass an activity reference
        // that may be null.
        if (activity == null) {
            return
        }

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }

        // A null title leaves the chooser's heading to the system.
        val shareIntent = Intent.createChooser(sendIntent, null)
        activity.startActivity(shareIntent)
    }

    companion object {
        /**
         * The request codes let onActivityResult tell screens apart; login and conversation use
         * the literals 1 and 6 instead, so a new code must avoid 1, 2, 3, 6, 7 and 8.
         */
        const val REQUEST_CODE_CREATE_POST = 2
        const val REQUEST_CODE_OPEN_THREAD = 3
        const val REQUEST_CODE_SEARCH_USER_ACTIVITY = 8
        const val REQUEST_CODE_CREATE_CONVERSTION = 7
    }
}
