package app.cache

import cache.AppDatabase
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import forum.model.ForumService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The cache as ForumCacheRepository builds it: DatabaseHelper's driver, AppDatabase, its ForumService. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForumCacheDatabaseTest {
    private val driver = DatabaseHelper(RuntimeEnvironment.getApplication()).createDriver("forum-test.db")
    private val database: ForumService = AppDatabase(driver).appDatabaseQueries

    private fun saveForum(nodeId: Int, title: String) = database.saveNode(
        nodeId, "Forum", null, "forum-$nodeId", title, "About $title", true, nodeId, 0, false, 2, 7, 3
    )

    private fun saveUser(userId: Int, name: String) = database.saveUser(
        "{\"s\":\"a.png\"}", false, true, false, true, true, true, true, true, false, null, false, false,
        null, 10, 4, 1000, null, 1, userId, null, name, null
    )

    private fun savePost(postId: Int, threadId: Int, appViewNodeId: Int, first: Boolean, text: String) =
        database.savePostFull(
            0, "[]", true, false, true, false, true, first, !first, null, text, "$text parsed",
            "<p>$text</p>", false, "visible", 1, 1_600_000_000 + postId, postId, 5, threadId, 9, "rider",
            "", appViewNodeId
        )

    private fun saveThread(threadId: Int, appViewNodeId: Int, firstPostId: Int) = database.saveThreadFull(
        appViewNodeId, threadId, 1_600_000_000, 2, "Thread $threadId", null, 9, "rider", firstPostId,
        true, false, false, false, false, true, true, "visible", "discussion", 5, 1_600_000_100, 9,
        "rider", 1, false, 40, true, null, false, 1_700_000_000_000L
    )

    @Test
    fun savesForumsThreadsAndPostsAndReadsThemBackThroughTheViews() {
        database.transaction {
            saveForum(2, "Dressage")
            saveForum(1, "Jumping")
            saveUser(9, "rider")
            saveThread(100, -1, 1000)
            savePost(1000, 100, -1, true, "first")
            savePost(1001, 100, -1, false, "reply")
            database.savePagination(1, 3, 20, 1, 41, -1)
        }

        assertEquals(listOf("Jumping", "Dressage"), database.getAllNodesByType("Forum").executeAsList().map { it.title })
        val node = database.getNodeById(2).executeAsOne()
        assertEquals(3, node.discussionCount)
        assertEquals(7, node.messageCount)

        val thread = database.getThreadViewsPaged(-1, 20, 0).executeAsList().single()
        assertEquals(100, thread.threadId)
        assertEquals("Thread 100", thread.title)
        assertEquals("first", thread.firstMessage)
        assertEquals("<p>first</p>", thread.firstmessageRendered)
        assertEquals("Dressage", thread.nodeName)
        assertEquals("{\"s\":\"a.png\"}", thread.avatarUrls)
        assertTrue(thread.isUnread)
        assertEquals(thread, database.getThreadViewByIdAndAppViewNodeId(100, -1).executeAsOne())
        assertEquals(1_700_000_000_000L, database.getMinThreadDownloadDate(-1).executeAsOne().minDate)

        val stored = database.getThreadsByThreadId(100).executeAsList().single()
        assertEquals(1_600_000_100, stored.lastPostDate)
        assertEquals(40, stored.viewCount)
        assertNull(stored.readDate)

        val posts = database.getAllPostViewForThread(-1, 100).executeAsList()
        assertEquals(listOf(1000, 1001), posts.map { it.postId })
        assertEquals("reply parsed", posts[1].messageParsed)
        assertEquals("rider", posts[1].username)
        assertEquals(2L, database.countPostsForThreadAndAppViewNodeId(100, -1).executeAsOne())
    }

    @Test
    fun aFailedTransactionLeavesNothingBehind() {
        runCatching {
            database.transaction {
                saveForum(1, "Jumping")
                error("download broke")
            }
        }
        assertTrue(database.getAllNodesByType("Forum").executeAsList().isEmpty())
    }

    @Test
    fun aListeningQueryEmitsAgainAfterAWriteToItsTable() = runBlocking {
        saveForum(1, "Jumping")
        val titles = Channel<List<String>>(Channel.UNLIMITED)
        val listening = launch(Dispatchers.Default) {
            database.getAllNodesByType("Forum").asFlow().mapToList(Dispatchers.Default)
                .collect { nodes -> titles.send(nodes.map { it.title }) }
        }
        assertEquals(listOf("Jumping"), withTimeout(5_000) { titles.receive() })
        saveForum(2, "Dressage")
        assertEquals(listOf("Jumping", "Dressage"), withTimeout(5_000) { titles.receive() })
        listening.cancel()
    }
}
