package adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.conversation.ui.ConversationMessageAdapter
import app.diff.ThreadListAdapter
import app.forums.ui.ForumListAdapter
import app.notifications.NotificationAdapter
import app.posts.PostListAdapter
import attachments.AttachmentsAdapter
import callbacks.AttachmentCallback
import com.ralvanix.xfnativeclient.ForumAppTest
import com.ralvanix.xfnativeclient.ConversationJobsTest.Companion.logInAndStart
import com.ralvanix.xfnativeclient.ConversationJobsTest.Companion.openRow
import com.ralvanix.xfnativeclient.sharedcode.helpers.DtoJsonCodec
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO
import com.ralvanix.xfnativeclient.view.activities.ConversationActivity
import com.ralvanix.xfnativeclient.view.activities.PostListActivity
import com.ralvanix.xfnativeclient.viewmodel.CheckUserPermissionViewModelAdapter
import com.laequitacion.app.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.IFullScreenTransporter
import conversation.list.ConversationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Each list adapter binds a list of two items, read from the cache after a start against the
 * stand-in server (alice logged in, her alerts, conversations and a thread opened), to two rows.
 */
@RunWith(RobolectricTestRunner::class)
class ListAdaptersTest : ForumAppTest() {
    private lateinit var host: Activity

    /** The texts of each row [adapter] shows after [submit]. */
    private fun rows(adapter: RecyclerView.Adapter<*>, submit: () -> Unit): List<List<String>> {
        val recycler = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.addContentView(recycler, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        recycler.adapter = adapter
        submit()
        ShadowLooper.idleMainLooper()
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
        val shown = (0 until recycler.childCount).map { texts(recycler.getChildAt(it)) }
        (recycler.parent as ViewGroup).removeView(recycler)
        return shown
    }

    private fun assertRows(expected: List<String>, shown: List<List<String>>) {
        assertEquals(shown.toString(), expected.size, shown.size)
        expected.zip(shown).forEach { (text, row) -> assertTrue("$text in $row", row.any { it.contains(text) }) }
    }

    @Test
    fun eachListAdapterBindsTwoCachedItemsToTwoRows() {
        val main = logInAndStart("alice")
        val bottomNav = main.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        bottomNav.selectedItemId = R.id.navigation_conversations
        openRow(main, "Hello Bob", ConversationActivity::class.java, "Thanks, Alice.")
        bottomNav.selectedItemId = R.id.notifications_fragment
        host = openRow(main, "bob replied to the thread Welcome to the forum.", PostListActivity::class.java, "Welcome post number 2.")
        val cache = ViewModelProvider(main)[CheckUserPermissionViewModelAdapter::class.java].database
        val none = {}

        val threads = cache.getFirstThreadsPage(-1).take(2)
        val threadList = ThreadListAdapter(1000, none, {}, {}, {}, {}, {}, {}, none, main)
        assertRows(threads.map { it.title }, rows(threadList) { threadList.submitList(threads) })
        val threadsAdapter = ThreadsAdapter(none, {}, {}, {}, main)
        assertRows(threads.map { it.title }, rows(threadsAdapter) { threadsAdapter.submitList(threads) })

        val thread = cache.getThreadView(1, -20)
        val posts = cache.getThreadPostsPage(1, -20, 1).take(2)
        val noFullScreen = object : AttachmentCallback {
            override fun onAttachmentClicked(attachment: AttachmentDTO) {}
            override fun onFullScreenRequested(transporter: IFullScreenTransporter) {}
        }
        val postsAdapter = PostListAdapter(thread, none, {}, {}, {}, {}, {}, {}, {}, {}, true, none, noFullScreen)
        assertRows(posts.map { it.username }, rows(postsAdapter) { postsAdapter.submitList(posts) })

        val forums = cache.getForums().take(2)
        val forumsAdapter = ForumListAdapter({}, {})
        assertRows(forums.map { it.title }, rows(forumsAdapter) { forumsAdapter.submitList(forums) })

        val alerts = cache.getFirstAlertsPage()
        val alertsAdapter = NotificationAdapter({})
        assertRows(alerts.map { it.alertText }, rows(alertsAdapter) { alertsAdapter.submitList(alerts) })

        val conversations = cache.getFirstConversationsPage()
        val conversationsAdapter = ConversationAdapter(none, {})
        assertRows(conversations.map { it.title }, rows(conversationsAdapter) { conversationsAdapter.submitList(conversations) })

        val messages = cache.getConversationMessages(1)
        val messagesAdapter = ConversationMessageAdapter(cache.getConversation(1), none, {}, {}, {}, {}, noFullScreen)
        assertRows(messages.map { it.username }, rows(messagesAdapter) { messagesAdapter.submitList(messages) })

        val users: List<UserDTO> = messages.map { DtoJsonCodec().parseUser(it.user) }
        val usersAdapter = UsersAdapter {}
        assertRows(users.map { it.username }, rows(usersAdapter) { usersAdapter.submitList(users) })

        val media = posts.map { CustomSelectedMedia(it.postId.toLong(), "post${it.postId}.jpg", "") }
        val attachmentsAdapter = AttachmentsAdapter {}
        assertEquals(2, rows(attachmentsAdapter) { attachmentsAdapter.updateItems(media) }.size)
    }
}
