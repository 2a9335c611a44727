/*
 * Robolectric tests that save DTOs, decoded from JSON assembled with string templates, into a
 * ForumCacheRepository over DatabaseHelper and check what its read methods and forum flow give
 * back. SharedPrefsProvider is initialised with the test application while app is built, before
 * the repository and its AppPreferencesImpl are created in the next field. The three tests cover a
 * round trip of forums, threads and posts, a batch that throws partway, and a flow emitting again
 * after a later save.
 */
package app.cache

import app.prefs.AppPreferencesImpl
import com.ralvanix.xfnativeclient.sharedcode.helpers.DebugLogger
import com.ralvanix.xfnativeclient.sharedcode.helpers.DtoJsonCodec
import com.ralvanix.xfnativeclient.sharedcode.helpers.ExceptionListener
import com.ralvanix.xfnativeclient.sharedcode.model.language.LanguageDTO
import com.ralvanix.xfnativeclient.sharedcode.model.language.PhraseDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.ThreadsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.nodes.AllNodesDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.PostsDTO
import globals.GlobalVariables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.SharedPrefsProvider

/** The cache as the app uses it: downloaded DTOs saved through ForumCacheRepository and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForumCacheRepositoryTest {
    private val globals = object : GlobalVariables {
        override val baseUrlHtml = ""
        override val baseUrlApi = ""
        override val removeBrand = false
        override val isDebug = false
        override val folderCompressedImages = ""
        override val folderPushNotificationImages = ""
        override val folderAvatars = ""
        override val folderVideos = ""
        override val userAgent = ""
        override fun getCurrentVersion() = 1
        override fun imageDirectory() = ""
    }
    private val crashes = object : ExceptionListener {
        override fun onError(e: Exception) = Unit
        override fun onEnabledChanged(enabled: Boolean) = Unit
    }
    /**
     * also(SharedPrefsProvider::init) registers the context but keeps the application as the
     * value, so init has run before cache is built.
     */
    private val app = RuntimeEnvironment.getApplication().also(SharedPrefsProvider::init)
    private val cache = ForumCacheRepository(
        DatabaseHelper(app), globals, AppPreferencesImpl(DtoJsonCodec()),
        DebugLogger(false, crashes)
    )
    /**
     * ignoreUnknownKeys keeps decoding from failing on JSON keys that a DTO class does not
     * declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Builds a flat list of Forum nodes at depth 1 under parent 0, each with display_order equal
     * to its id, 3 discussions and 7 messages. For example, nodes(2 to "Dressage", 1 to "Jumping")
     * gives ids 2 and 1 in that order.
     */
    private fun nodes(vararg forums: Pair<Int, String>) = json.decodeFromString<AllNodesDTO>(
        """{"nodes_flat":[${forums.joinToString(",") { (id, title) ->
            """{"depth":1,"node":{"display_in_list":true,"display_order":$id,"node_id":$id,"node_name":null,
            "node_type_id":"Forum","parent_node_id":0,"title":"$title","type_data":null,
            "hdnca_extra":{"discussion_count":3,"message_count":7}}}"""
        }}]}"""
    )

    /**
     * One user, id 9 named rider, reused by the thread and by every post.
     */
    private val user = """{"avatar_urls":{"s":"a.png"},"can_ban":false,"can_converse":true,"can_edit":false,
        "can_follow":true,"can_ignore":true,"can_post_profile":true,"can_view_profile":true,
        "can_view_profile_posts":true,"can_warn":false,"is_staff":false,"location":"","message_count":10,
        "reaction_score":4,"register_date":1000,"signature":"","trophy_points":1,"user_id":9,"user_title":"",
        "username":"rider"}"""

    /**
     * Post JSON in thread 100 whose other fields follow postId. Post 1000 is the first post, at
     * position 0. Post 1001 sits at position 1 with post_date 1600001001, message_parsed "reply
     * parsed" and rendered "<p>reply</p>".
     */
    private fun post(postId: Int, text: String) = """{"attach_count":0,"can_edit":true,"can_hard_delete":false,
        "can_react":true,"can_soft_delete":false,"can_view_attachments":true,"is_first_post":${postId == 1000},
        "is_last_post":false,"last_edit_date":0,"message":"$text","message_parsed":"$text parsed",
        "hd_message_rendered":"<p>$text</p>","message_state":"visible","position":${postId - 1000},
        "post_date":${1_600_000_000 + postId},"post_id":$postId,"reaction_score":5,"thread_id":100,
        "user":$user,"user_id":9,"username":"rider","warning_message":""}"""

    private val pagination = """{"current_page":1,"last_page":1,"per_page":20,"shown":1,"total":1}"""

    /**
     * One thread, 100, in node 2, with one reply and an embedded first post 1000 whose message is
     * "first".
     */
    private val threads = json.decodeFromString<ThreadsDTO>(
        """{"pagination":$pagination,"threads":[{"can_edit":false,"can_edit_tags":false,"can_hard_delete":false,
        "can_reply":true,"can_soft_delete":false,"can_view_attachments":true,"custom_fields":{},"discussion_open":true,
        "discussion_state":"visible","discussion_type":"discussion","first_post_id":1000,
        "first_post_reaction_score":5,"last_post_date":1600000100,"last_post_id":1001,"last_post_user_id":9,
        "last_post_username":"rider","node_id":2,"post_date":1600000000,"prefix_id":0,"reply_count":1,
        "sticky":false,"tags":[],"thread_id":100,"title":"Thread 100","user":$user,"user_id":9,
        "hd_first_post":${post(1000, "first")},"username":"rider","view_count":40}]}"""
    )

    @Test
    fun savesADownloadOfForumsThreadsAndPostsAndReadsItBackThroughTheViews() {
        // Saved as ids 2 then 1 but expected back as Jumping then Dressage, which matches
        // display_order (equal to the id here) rather than save order.
        cache.saveNodes(nodes(2 to "Dressage", 1 to "Jumping"))
        assertEquals(listOf("Jumping", "Dressage"), cache.getForums().map { it.title })
        // 3 is the discussion_count from hdnca_extra in the node JSON.
        assertEquals(3, cache.getNode(2).discussionCount)

        cache.saveThreads(threads, 2, true)
        // single fails the test unless page 1 of node 2 holds exactly the one saved thread.
        val thread = cache.getThreadsPage(1, 2).single()
        assertEquals("Thread 100", thread.title)
        // firstMessage comes from the embedded first post and nodeName from the saved node 2, so
        // the view combines what three saves wrote.
        assertEquals("first", thread.firstMessage)
        assertEquals("Dressage", thread.nodeName)
        assertTrue(thread.avatarUrls.contains("a.png"))
        // The single-thread view must equal the row that the page query returned.
        assertEquals(thread, cache.getThreadView(100, 2))
        assertFalse(cache.isNodeEmpty(2))

        val page = json.decodeFromString<PostsDTO>(
            """{"pagination":$pagination,"posts":[${post(1000, "first")},${post(1001, "reply")}]}"""
        )
        cache.savePostsDto(page, 2, true)
        val posts = cache.getThreadPostsPage(1, 2, 100)
        // Both posts come back in position order, as they were saved.
        assertEquals(listOf(1000, 1001), posts.map { it.postId })
        assertEquals("reply parsed", posts[1].messageParsed)
        assertEquals("rider", posts[1].username)
        assertTrue(cache.hasPost(1001, 2))
    }

    @Test
    fun aBatchThatFailsHalfwaySavesNothing() {
        val english = LanguageDTO("en-US", 1, listOf(PhraseDTO("Reply", "reply")), "English", "LTR")
        // Saving the same language twice is expected to throw partway. runCatching swallows that,
        // so the assertions can check that nothing from the batch was kept, not even the first
        // copy.
        runCatching { cache.saveLanguages(listOf(english, english)) }
        assertTrue(cache.getLanguages().isEmpty())
        // The phrase key "reply" of language 1 finds nothing, so the phrases went with the
        // language.
        assertEquals(null, cache.getPhraseText("reply", 1))
    }

    @Test
    fun theForumListEmitsAgainAfterTheNextDownloadIsSaved() = runBlocking {
        cache.saveNodes(nodes(1 to "Jumping"))
        // UNLIMITED capacity means send never suspends the collector while the test is between
        // receives.
        val titles = Channel<List<String>>(Channel.UNLIMITED)
        // Collecting on Dispatchers.Default leaves runBlocking's thread free to save and receive.
        val listening = launch(Dispatchers.Default) {
            cache.observeForums().collect { forums -> titles.send(forums.map { it.title }) }
        }
        // The first emission is the table as it stands, with Jumping only. withTimeout fails the
        // test instead of hanging if no emission comes.
        assertEquals(listOf("Jumping"), withTimeout(5_000) { titles.receive() })
        // This save holds only Dressage, yet the next emission lists both, so saveNodes adds to
        // the table here rather than replacing it.
        cache.saveNodes(nodes(2 to "Dressage"))
        assertEquals(listOf("Jumping", "Dressage"), withTimeout(5_000) { titles.receive() })
        // The flow does not end by itself, so runBlocking would not return without this cancel.
        listening.cancel()
    }
}
