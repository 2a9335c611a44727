/*
 * Robolectric tests that drive the app's screens against a forum server whose state object the
 * tests read and change directly. The private helpers log in through the view model, tap a view by
 * its exact text, find a list row or the showing dialog, and follow the next started activity.
 * state is shared by every test in the class, and addOldThreads adds to it once. Tests that change
 * it therefore restore it in finally blocks or undo it through the UI.
 */
package com.ralvanix.xfnativeclient

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.laequitacion.app.R
import com.ralvanix.xfnativeclient.view.activities.ForumDetailActivity
import com.ralvanix.xfnativeclient.view.activities.MainActivity
import com.ralvanix.xfnativeclient.view.activities.PostListActivity
import com.ralvanix.xfnativeclient.view.activities.SplashActivity
import com.ralvanix.xfnativeclient.view.activities.create.CreateThreadAndPostActivity
import com.ralvanix.xfnativeclient.viewmodel.LoginRegisterViewModelAdapter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.Message
import stubserver.StubForumServer.state

/**
 * The browsing jobs as a user runs them from the main screen against the stand-in
 * server: home lists, the forum tree and a forum's threads, mark read, watching, reactions,
 * sharing, search and list ads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h6000dp")
class BrowsingJobsTest : ForumAppTest() {
    companion object {
        /** 21 old threads in "Off topic", so that forum (22 threads) and the latest list (24) have a second page. */
        @JvmStatic @BeforeClass fun addOldThreads() = (1..21).forEach { i ->
            state.threads += stubserver.Thread(500 + i, 4, "Old film $i", 1, 1600000000 - i)
            // Old thread i gets id 500+i in node 4 and one post 600+i, dated i seconds before
            // 1600000000. For example, i = 21 gives thread 521, post 621, dated 1599999979.
            state.posts += Message(600 + i, 500 + i, 1, "An old film", 1600000000 - i, emptyList())
        }
    }

    /** Logs in through the login screen's view model, then starts the app again, as the login's restart does. */
    private fun startMainAs(user: String): MainActivity {
        startMain()
        val login = LoginRegisterViewModelAdapter(App.instance)
        login.onLoginClicked(user, "$user-pass")
        // waitFor is always handed a block that gives null until its condition holds; takeIf turns
        // false into null, so this waits for the session to become valid.
        waitFor { login.settingsRepositoryKN.isSessionValid().takeIf { it } }
        return startMain()
    }

    /** Taps what shows [text]: the nearest view up the tree that listens for clicks. */
    private fun tap(root: View, text: String) {
        // First waits until the exact text is on screen, then takes a shown TextView whose whole
        // text equals it, so partial matches are never tapped.
        var v = waitFor { texts(root).takeIf { text in it }?.let { find(root) { it is android.widget.TextView && it.isShown && it.text.toString() == text } } }
        // If no ancestor is clickable, the climb reaches the view root's parent, which is not a
        // View, and the cast throws.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    /** The list row showing [text]. */
    private fun row(activity: Activity, text: String): View {
        waitForText(activity, text)
        var v = find(activity.window.decorView) { it is android.widget.TextView && it.isShown && it.text.toString() == text }!!
        // Climbs to the direct child of the RecyclerView, which is the row's item view.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    /** The thread the list of [activity] shows under [title], as the list's adapter holds it. */
    private fun threadShown(activity: Activity, title: String): forum.model.ThreadView {
        // Reads the adapter's currentList, so checks see the data the list shows rather than
        // server state; first throws if no item has the title.
        return (list(activity).adapter as app.diff.ThreadListAdapter).currentList.first { it.title == title }
    }

    private fun reactionScore(row: View) = row.findViewById<android.widget.TextView>(R.id.PostFooterReactionScoreText).text.toString()

    /** The dialog on show that shows [text]. */
    private fun dialog(text: String): View = waitFor {
        // Looks only at the latest dialog, and only while it shows. Retrying also waits out one
        // dialog being replaced by the next.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { text in texts(it) }
    }

    /**
     * nextStartedActivity removes the intent it returns and is null until an activity is started,
     * so each call takes one start and waits for it.
     */
    private fun next(a: Activity): Intent = waitFor { shadowOf(a).nextStartedActivity }

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T {
        // Fails early if the intent targets a different activity from the one expected.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Several recycler_view lists can be in the tree at once; only the shown one counts.
     */
    private fun list(activity: Activity) = find(activity.window.decorView) { it.id == R.id.recycler_view && it.isShown } as RecyclerView

    private fun scrollToEnd(activity: Activity) {
        val list = list(activity)
        // Scrolls to the last loaded item, after which the tests wait for rows from the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
    }

    private fun showTab(main: MainActivity, position: Int) {
        main.findViewById<ViewPager2>(R.id.pager).currentItem = position
    }

    private fun openForum(main: MainActivity, title: String): ForumDetailActivity {
        // Switches to the forum list first, so the forum's title is on screen to be tapped.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.forum_list
        tap(main.window.decorView, title)
        return open(ForumDetailActivity::class.java, next(main))
    }

    @Test
    fun homeShowsFiveListsPagedWithPullToRefresh() {
        var main = startMain()
        showTab(main, 1)
        // Logged out, tab 1 shows a members-only notice instead of its threads.
        waitForText(main, "This content is only available to members who are logged in.")

        main = startMainAs("bob")
        scrollToEnd(main)
        // Old film 21 is the oldest added thread, so seeing it shows the second page has loaded.
        waitForText(main, "Old film 21")
        val films = state.posts.first { it.parentId == 3 }
        // User 1 reacts to the post of thread 3; the finally block reacts again to take it off.
        state.react(state.user(1), "post", films.id)
        val diary = state.addThread(state.user(1), 4, "Garden diary", "Week 1", null)
        try {
            pullToRefresh(main)
            // After the refresh, the Favourite films row must show the new score of 1.
            waitFor { reactionScore(row(main, "Favourite films")).takeIf { it == "1" } }
            // The refreshed list shows the new thread, and its two pages each thread once.
            val titles = { (list(main).adapter as app.diff.ThreadListAdapter).currentList.map { it.title } }
            waitFor { scrollToEnd(main); titles().takeIf { "Garden diary" in it && "Old film 21" in it } }
            // The block never gives a value, so waitFor(3) keeps scrolling for its whole span and
            // then fails, and runCatching swallows the failure.
            runCatching { waitFor(3) { scrollToEnd(main); null } }
            // 25 rows are the 24 threads of the latest list plus Garden diary. The distinct check
            // shows that no thread is repeated across the two pages.
            assertEquals(25, titles().size)
            assertEquals(titles().distinct(), titles())
        } finally {
            // Undoes the reaction and removes the thread and its posts, even when an assertion
            // failed, so later tests see the same server.
            state.react(state.user(1), "post", films.id)
            state.threads.remove(diary)
            state.posts.removeAll { it.parentId == diary.id }
        }
        showTab(main, 1)
        waitForText(main, "Rules of the forum")
        showTab(main, 2)
        waitForText(main, "Favourite films")
        showTab(main, 3)
        waitForText(main, "Welcome to the forum")
        showTab(main, 4)
        // Tab 4 is expected to be empty for bob.
        waitForText(main, "There are no threads to display.")
    }

    @Test
    fun forumsTabOpensAForumsThreadsPagedAndItsAddButtonStartsAThread() {
        val main = startMainAs("bob")
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.forum_list
        waitForText(main, "Announcements")
        println("Forums tab: " + texts(main))
        val forum = openForum(main, "Off topic")
        waitForText(forum, "Favourite films")
        scrollToEnd(forum)
        waitForText(forum, "Old film 21")
        println("Off topic: " + texts(forum))
        forum.findViewById<View>(R.id.fabAdd).performClick()
        open(CreateThreadAndPostActivity::class.java, next(forum))
    }

    @Test
    fun markForumReadAndMarkAllForumsRead() {
        val main = startMainAs("bob")
        val forum = openForum(main, "Announcements")
        val unread = { texts(main).mapNotNull { Regex("Unread posts: (\\d+)").find(it)?.groupValues?.get(1) } }
        // Unread counts of the forum rows, in screen order; Off topic's 22 is its one thread plus
        // the 21 old ones.
        assertEquals(listOf("1", "22", "1"), unread())
        waitForText(forum, "Rules of the forum")
        shadowOf(forum).clickMenuItem(R.id.action_mark_all_threads_read)
        // Waits until the server holds a read date under key 2 to 2 before leaving the forum.
        waitFor { state.readDates[2 to 2] }
        forum.finish()
        shadowOf(main).clickMenuItem(R.id.action_mark_all_threads_read)
        waitFor { state.readDates[2 to 1] }
        // Marking all forums read must bring the count of every row to 0.
        waitFor { unread().takeIf { it == listOf("0", "0", "0") } }
        println("Forums tab after marking all read: " + texts(main))
    }

    @Test
    fun watchAndUnwatchAForum() {
        val main = startMainAs("bob")
        val forum = openForum(main, "Announcements")
        waitForText(forum, "Rules of the forum")
        shadowOf(forum).clickMenuItem(R.id.action_watch_forum)
        println("Watch forum dialog: " + texts(dialog("Watch forum")))
        tap(dialog("New messages"), "New messages")
        tap(dialog("Alerts"), "Alerts")
        tap(dialog("Watch"), "Watch")
        val watch = waitFor { state.nodeWatches[2 to 3] }
        // The choices tapped above are saved as notify "message" with alerts on.
        assertEquals("message" to true, watch.notify to watch.alert)
        val unwatch = forum.getString(R.string.general_unwatch)
        // Walks the view tree one level at a time and stops when a level is empty, then takes the
        // first Toolbar found.
        val toolbar = generateSequence(listOf<View>(forum.window.decorView)) { views ->
            views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<androidx.appcompat.widget.Toolbar>().first()
        // The menu title changing to Unwatch shows that the screen took in the new watch state.
        waitFor { toolbar.menu.findItem(R.id.action_watch_forum)?.title?.takeIf { it == unwatch } }
        shadowOf(forum).clickMenuItem(R.id.action_watch_forum)
        tap(dialog("You sure you want to unwatch this forum"), "You sure you want to unwatch this forum")
        tap(dialog("OK"), "OK")
        waitFor { (2 to 3 !in state.nodeWatches).takeIf { it } }
        forum.finish()

        // The same by the eye of the forum's row in the Forums tab; the row shows the watched state.
        val announcements = { (list(main).adapter as app.forums.ui.ForumListAdapter).currentList.first { it.title == "Announcements" } }
        waitFor { (!announcements().isWatched).takeIf { it } }
        // The eye icon on a forum row opens the same watch and unwatch dialogs as the forum's
        // menu.
        row(main, "Announcements").findViewById<View>(R.id.imageViewEye).performClick()
        tap(dialog("Alerts"), "Alerts")
        tap(dialog("Watch"), "Watch")
        waitFor { state.nodeWatches[2 to 3] }
        waitFor { announcements().isWatched.takeIf { it } }
        row(main, "Announcements").findViewById<View>(R.id.imageViewEye).performClick()
        tap(dialog("You sure you want to unwatch this forum"), "You sure you want to unwatch this forum")
        tap(dialog("OK"), "OK")
        waitFor { (2 to 3 !in state.nodeWatches).takeIf { it } }
        waitFor { (!announcements().isWatched).takeIf { it } }
        assertTrue(main.findViewById<View>(R.id.bottom_nav_view).isShown)
    }

    @Test
    fun watchAndUnwatchAThread() {
        val main = startMainAs("bob")
        val welcome = row(main, "Welcome to the forum")
        welcome.findViewById<View>(R.id.PostFooterWatchContainer).performClick()
        tap(dialog("And receive email notifications"), "And receive email notifications")
        tap(dialog("Watch"), "Watch")
        // The entry must hold true after the email option was chosen.
        assertEquals(true, waitFor { state.threadWatches[2 to 1] })
        waitFor { threadShown(main, "Welcome to the forum").isWatching.takeIf { it } }
        row(main, "Welcome to the forum").findViewById<View>(R.id.PostFooterWatchContainer).performClick()
        // Unwatching a thread from its row asks only for OK.
        tap(dialog("OK"), "OK")
        waitFor { (2 to 1 !in state.threadWatches).takeIf { it } }
    }

    @Test
    fun reactToAThreadButNotToOwnContent() {
        val main = startMainAs("bob")
        row(main, "Rules of the forum").findViewById<View>(R.id.PostFooterReactionButton).performClick()
        // Waits until the reactions on the post of thread 2 include 2.
        waitFor { state.posts.first { it.parentId == 2 }.reactions.takeIf { 2 in it } }
        waitFor { reactionScore(row(main, "Rules of the forum")).takeIf { it == "1" } }
        row(main, "Favourite films").findViewById<View>(R.id.PostFooterReactionButton).performClick()
        // Reacting to this row is refused with a dialog instead of sending a reaction.
        dialog("Reacting to your own content is considered cheating")
    }

    @Test
    fun shareAThreadsLink() {
        val main = startMain()
        // Sharing works without logging in.
        row(main, "Rules of the forum").findViewById<View>(R.id.PostFooterShareButton).performClick()
        val chooser = next(main)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared link is the forum.siteUrl system property plus /thread/ and the thread id, 2
        // for Rules of the forum.
        assertEquals(System.getProperty("forum.siteUrl") + "/thread/2", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun searchThreadsAndOpenAResult() {
        val main = startMain()
        shadowOf(main).clickMenuItem(R.id.action_search)
        val search = open(com.ralvanix.xfnativeclient.view.activities.search.SearchThreadsActivity::class.java, next(main))
        // Only text is entered here; no submit action is sent before the result is tapped.
        search.findViewById<EditText>(R.id.CustomSearchEditText).setText("films")
        tap(search.window.decorView, "Favourite films")
        val posts = open(PostListActivity::class.java, next(search))
        waitForText(posts, "Which films do you like?")
    }

    @Test
    fun emptySearchShowsNothingFound() {
        val main = startMain()
        shadowOf(main).clickMenuItem(R.id.action_search)
        val search = open(com.ralvanix.xfnativeclient.view.activities.search.SearchThreadsActivity::class.java, next(main))
        search.findViewById<EditText>(R.id.CustomSearchEditText).setText("zebras")
        waitForText(search, "No results found.")
    }

    @Test
    fun aListTheServerRefusesShowsItsError() {
        val main = startMainAs("bob")
        // With every server session dropped, the next list request is refused, and the refresh
        // must raise an Error dialog.
        state.sessions.clear()
        pullToRefresh(main)
        println("Error dialog: " + texts(dialog("Error")))
    }

    @Test
    fun listRowsGetTheAdContainerAtTheAdsFrequency() {
        val options = state.options
        val ads = state.ads
        // Turns ads on with a publisher id and makes the first ad repeat every 2 rows; finally
        // puts back the old options and ads.
        state.options = JsonObject(options + ("ads" to JsonObject(mapOf("admob_publisher_id" to JsonPrimitive("pub-1"), "ads_enabled" to JsonPrimitive(true)))))
        state.ads = JsonArray(listOf(JsonObject(ads.let { it as JsonArray }[0].jsonObject + ("repeat_each" to JsonPrimitive(2)))))
        try {
            // The splash is built directly because a Consent dialog has to be tapped before
            // MainActivity starts.
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            println("Consent: " + texts(dialog("Consent")))
            tap(dialog("Consent"), "Consent")
            val main = open(MainActivity::class.java, next(splash))
            waitForText(main, "Welcome to the forum")
            val shown = listOf("Favourite films", "Rules of the forum", "Welcome to the forum").map {
                row(main, it).findViewById<View>(R.id.AdContainer).visibility == View.VISIBLE
            }
            println("Ad containers shown: $shown")
            // Of the three rows checked, the first and third are expected to show the ad container
            // and the middle one not.
            assertEquals(listOf(true, false, true), shown)
        } finally {
            state.options = options
            state.ads = ads
        }
    }
}
