/*
 * Drives the alerts and conversations screens under Robolectric against the stub forum server. A
 * test logs in through LoginActivity, taps bottom-navigation items, list rows and buttons, and
 * follows each screen the previous one starts by building it from the intent that screen fired.
 * The companion helpers chain: logInAndStart restarts the app after the trapped login exit, and
 * openRow climbs from a shown text to its RecyclerView row, taps it and hands off to follow, which
 * checks the started class. Tests that need more data add to StubForumServer.state and take it out
 * again in finally, because that state lasts for the whole class.
 */
package com.ralvanix.xfnativeclient

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.laequitacion.app.R
import com.ralvanix.xfnativeclient.view.activities.ConversationActivity
import com.ralvanix.xfnativeclient.view.activities.LoginActivity
import com.ralvanix.xfnativeclient.view.activities.MainActivity
import com.ralvanix.xfnativeclient.view.activities.PostListActivity
import com.ralvanix.xfnativeclient.view.activities.create.CreateConversationActivity
import com.ralvanix.xfnativeclient.view.activities.search.SearchUserActivity
import com.ralvanix.xfnativeclient.viewmodel.ConversationMessagesViewModelAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import conversation.list.ConversationAdapter
import java.io.File
import stubserver.StubForumServer

// a tall screen, so the conversations the tests add don't push the seeded ones out of the list's view
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ConversationJobsTest : ForumAppTest() {
    /**
     * Shared with other test classes, which is why the helpers live in the companion and call
     * ForumAppTest's helpers by their qualified names.
     */
    companion object {
        /**
         * Logs [name] in through LoginActivity (password "<name>-pass") and starts the app again, as the
         * login's restart does (ForumAppTest.logIn traps its System.exit).
         */
        fun logInAndStart(name: String): MainActivity {
            // The app is started once before LoginActivity is built, so startApp records a screen
            // that the next start then pauses and stops.
            startHome()
            ForumAppTest.logIn(name)
            // After the login's exit the app is started again, and this start now shows the
            // signed-in main screen.
            return startHome()
        }

        /** The start to the main screen, waiting for the latest threads. */
        fun startHome(): MainActivity =
            (ForumAppTest.startApp() as MainActivity).also { ForumAppTest.waitForText(it, "Favourite films") }

        /** The [type] screen [from] started, set up. */
        fun <T : Activity> follow(from: Activity, type: Class<T>): T {
            // The start may follow background work, so the shadow is polled until it records a
            // started activity.
            val intent = ForumAppTest.waitFor { shadowOf(from).nextStartedActivity }
            // Checking the class makes a tap that opened the wrong screen fail here, not later
            // with a confusing missing text.
            assertEquals(type.name, intent.component!!.className)
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /** Taps the list row of [activity] that shows [text], and the [type] screen it opens once that shows [shows]. */
        fun <T : Activity> openRow(activity: Activity, text: String, type: Class<T>, shows: String): T {
            ForumAppTest.waitForText(activity, text)
            var row = ForumAppTest.viewWithText(activity, text)
            // The text view sits somewhere inside the row, so the loop climbs until it reaches the
            // RecyclerView's direct child, which is the row that takes the tap.
            while (row.parent !is RecyclerView) row = row.parent as View
            row.performClick()
            // The texts are printed so that a failing run shows what the opened screen held.
            return follow(activity, type).also { println("${type.simpleName} texts: " + ForumAppTest.waitForText(it, shows)) }
        }
    }

    /**
     * Selecting the bottom-navigation item switches tabs as a tap would; "Hello Bob" is the seeded
     * conversation that marks the list as loaded.
     */
    private fun openConversations(user: String): MainActivity = logInAndStart(user).also {
        it.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_conversations
        println("Conversations tab texts: " + waitForText(it, "Hello Bob"))
    }

    @Test
    fun alertsTabListsTheUsersAlertsAndATapOpensTheThreadAtThePost() {
        val main = logInAndStart("alice")
        // The notifications item opens the alerts tab.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.notifications_fragment
        println("Alerts tab texts: " + waitForText(main, "bob reacted to your message."))
        // Opening PostListActivity with the second welcome post shown checks that the alert leads
        // into the thread at its post, not just to the thread.
        openRow(main, "bob replied to the thread Welcome to the forum.", PostListActivity::class.java, "Welcome post number 2.")
    }

    @Test
    fun conversationsTabListsConversationsAndATapShowsTheMessages() {
        // 20 more messages, so that the conversation has a second page (the forum's 20 a page).
        val hello = StubForumServer.state.conversations.first { it.title == "Hello Bob" }
        // Ids run from 901 to 920 in the seeded conversation, and the sender alternates: n = 1
        // gives id 901 from user 1, n = 2 gives id 902 from user 2.
        val added = (1..20).map { n -> stubserver.Message(900 + n, hello.id, if (n % 2 == 0) 2 else 1, "Catching up, part $n.", 1700100000 + n, emptyList()) }
        StubForumServer.state.messages += added
        try {
            val conversation = openRow(openConversations("bob"), "Hello Bob", ConversationActivity::class.java, "Thanks, Alice.")
            assertTrue(texts(conversation).any { it.contains("Hi Bob, welcome!") })
            // Scrolling to the end loads the next page, once: the newest message shows.
            val list = conversation.findViewById<RecyclerView>(R.id.recycler_view)
            // The adapter's current list is read, not the views, because only part of a long list
            // is laid out at a time.
            val shown = { (list.adapter as app.conversation.ui.ConversationMessageAdapter).currentList.map { it.message } }
            // Each pass scrolls to the last row again, since every loaded page adds rows and moves
            // the end.
            waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); shown().takeIf { "Catching up, part 20." in it } }
            // This waitFor always times out, because its block returns null; runCatching swallows
            // that, so the list keeps being scrolled for two seconds to give any extra page load a
            // chance to happen before the counts are checked.
            runCatching { waitFor(2) { list.scrollToPosition(list.adapter!!.itemCount - 1); null } }
            // The shown count must equal every message the server holds for the conversation, and
            // the next check proves that no page was added twice.
            assertEquals(StubForumServer.state.messagesOf(hello.id).size, shown().size)
            assertEquals(shown().distinct(), shown())
        } finally {
            // The added messages are removed so the other tests in this class see only the seeded
            // ones.
            StubForumServer.state.messages.removeAll(added)
        }
    }

    @Test
    @Config(qualifiers = "h640dp")
    fun theConversationsListPagesOnAndAPullToRefreshShowsItsFirstPageAgain() {
        // 20 more conversations, so that bob's list has a second page (the forum's 20 a page). The
        // screen is short enough for the list to scroll.
        val state = StubForumServer.state
        // Ids run from 7001 to 7020, each started by user 1 with user 2 as the only recipient, so
        // all twenty belong to bob's list.
        val added = (1..20).map { n -> stubserver.Conversation(7000 + n, "Chat $n", 1, listOf(2), 1750000000 + n) }
        // Each conversation gets one opening message whose id is the conversation's own id.
        val opening = added.map { stubserver.Message(it.id, it.id, 1, "About ${it.title}.", it.date, emptyList()) }
        state.conversations += added
        state.messages += opening
        try {
            val main = logInAndStart("bob")
            main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_conversations
            // The list lives inside a fragment, so it is found by its adapter type anywhere under
            // the decor view.
            val list = waitFor { find(main.window.decorView) { it is RecyclerView && it.adapter is ConversationAdapter } } as RecyclerView
            val titles = { (list.adapter as ConversationAdapter).currentList.map { it.title } }
            // Scrolling down to the end adds the second page to the first (the app orders by id).
            val all = state.conversationsOf(state.user(2)).map { it.title }
            // A large scroll on each pass drags the list to its end until the title of the
            // server's last conversation has loaded.
            waitFor { list.scrollBy(0, 10000); titles().takeIf { all.last() in it } }
            assertEquals(all.sorted(), titles().sorted())
            // Pulling to refresh once the end was reached shows the first page again.
            pullToRefresh(main)
            // After the refresh only the first 20 titles in the server's order may remain,
            // compared sorted because the screen's order is not asserted.
            waitFor { titles().takeIf { it.sorted() == all.take(20).sorted() } }
        } finally {
            state.conversations.removeAll(added)
            state.messages.removeAll(opening)
        }
    }

    /** The add button on the conversations tab opens CreateConversationActivity. */
    private fun newConversation(main: MainActivity): CreateConversationActivity {
        // The add button lives on the conversations tab, so the caller must already have opened
        // that tab.
        main.findViewById<View>(R.id.fabAdd).performClick()
        return follow(main, CreateConversationActivity::class.java)
    }

    /** Types [query] into SearchUserActivity's field; the search runs a second after typing stops. */
    private fun search(screen: SearchUserActivity, query: String, shows: String): List<String> {
        screen.findViewById<EditText>(R.id.CustomSearchEditText).setText(query)
        // A real sleep longer than the one-second delay lets the search start before the wait for
        // its results begins.
        Thread.sleep(1500)
        return waitForText(screen, shows)
    }

    private fun send(create: CreateConversationActivity, title: String?, message: String) {
        // A null title skips the title field, as when replying inside an existing conversation.
        title?.let { create.findViewById<EditText>(R.id.CreateConverstationEtTitle).setText(it) }
        create.findViewById<EditText>(R.id.CreateConversationEtBody).setText(message)
        // The post action is a menu item, so it is clicked through the activity's shadow rather
        // than through a view.
        shadowOf(create).clickMenuItem(R.id.action_post)
    }

    @Test
    fun startingAConversationWithARecipientFromTheUserSearchOpensIt() {
        val main = openConversations("alice")
        val create = newConversation(main)
        create.findViewById<View>(R.id.CreateConversationSearchButton).performClick()
        // The search screen is started for a result, so the request is taken from the for-result
        // queue and later used to deliver the answer.
        val request = waitFor { shadowOf(create).nextStartedActivityForResult }
        val users = Robolectric.buildActivity(SearchUserActivity::class.java, request.intent).setup().get()
        println("User search texts: " + search(users, "bo", "bob"))
        var row = viewWithText(users, "bob")
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // Tapping a user ends the search screen at once, carrying the pick in its result.
        assertTrue(users.isFinishing)
        // The search screen's result code and intent are handed back to the create screen, as the
        // system does when it returns.
        shadowOf(create).receiveResult(request.intent, shadowOf(users).resultCode, shadowOf(users).resultIntent)
        waitForText(create, "bob")
        // an attachment, picked as the image picker returns a document
        val image = File(create.cacheDir, "poster.png").also { f -> f.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The permissions are granted before the tap so the attachment button can go on to the
        // picker.
        shadowOf(create.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        create.findViewById<View>(R.id.CreatebtAttachment).performClick()
        val pick = waitFor { shadowOf(create).nextStartedActivityForResult }
        // The picker answers with RESULT_OK and the file's URI as the intent's data.
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // An attachment row appearing shows the picked file was taken in before the message is
        // sent.
        waitFor { create.findViewById<RecyclerView>(R.id.CreateRecyclerViewAttachments).adapter?.itemCount?.takeIf { it > 0 } }
        send(create, "Film night", "Shall we watch a film on Friday?")
        // The create screen finishing means the server accepted the new conversation.
        waitFor { create.isFinishing.takeIf { it } }
        openRow(main, "Film night", ConversationActivity::class.java, "Shall we watch a film on Friday?")
        // The stored attachment's content type shows it was uploaded as a conversation message's
        // attachment.
        assertEquals("conversation_message", StubForumServer.state.attachments.single { it.fileName == "poster.png" }.contentType)
    }

    @Test
    fun aReplyFromTheConversationShowsInIt() {
        val conversation = openRow(openConversations("bob"), "Hello Bob", ConversationActivity::class.java, "Thanks, Alice.")
        conversation.findViewById<View>(R.id.replyButton).performClick()
        val reply = follow(conversation, CreateConversationActivity::class.java)
        println("Reply screen texts: " + texts(reply))
        send(reply, null, "See you on Friday.")
        waitFor { reply.isFinishing.takeIf { it } }
        println("Conversation texts: " + waitForText(conversation, "See you on Friday."))
    }

    @Test
    fun aUserSearchWithNoMatchOrNoNameFindsNobody() {
        val main = openConversations("alice")
        val create = newConversation(main)
        create.findViewById<View>(R.id.CreateConversationSearchButton).performClick()
        // Here the search screen is simply followed; its result is never delivered, since only
        // what it shows is checked.
        val users = follow(create, SearchUserActivity::class.java)
        search(users, "b", "bob")
        // "zed" matches no user, so the empty-result text appears and bob's row must then
        // disappear.
        println("No match texts: " + search(users, "zed", "No results found"))
        waitFor { texts(users).takeIf { shown -> shown.none { it == "bob" } } }
        // An empty query also shows no results and neither user, rather than listing everyone.
        search(users, "", "No results found")
        waitFor { texts(users).takeIf { shown -> shown.none { it == "bob" || it == "alice" } } }
    }

    @Test
    fun aConversationTheServerRefusesShowsItsErrorAndStaysOpen() {
        val create = newConversation(openConversations("alice"))
        // No recipient is chosen, so the server refuses the conversation.
        send(create, "Nobody to talk to", "Is anyone there?")
        val dialog = waitFor { ShadowDialog.getLatestDialog() }
        println("Refused send texts: " + texts(dialog.window!!.decorView))
        assertTrue(texts(dialog.window!!.decorView).any { it.contains("recipient") })
        // The screen stays open after the refusal, keeping what was typed.
        assertTrue(!create.isFinishing)
    }

    @Test
    fun aFailedMessagesLoadOffersItsRetry() {
        val main = openConversations("bob")
        // The port is read from the base URL so the server can come back on the same address the
        // app already uses.
        val port = java.net.URI(System.getProperty("forum.apiBaseUrl")).port
        // The sessions are copied before the stop and put back after the restart, so the signed-in
        // session is still accepted.
        val sessions = StubForumServer.state.sessions.toMap()
        StubForumServer.stop()
        // The title "Hello Bob" is awaited because it shows even though the messages cannot load.
        val conversation = openRow(main, "Hello Bob", ConversationActivity::class.java, "Hello Bob")
        val dialog = waitFor { ShadowDialog.getLatestDialog() }
        println("Failed load texts: " + texts(conversation) + ", dialog: " + texts(dialog.window!!.decorView))
        assertTrue(texts(conversation).none { it == "Thanks, Alice." })
        StubForumServer.start(port)
        StubForumServer.state.sessions.putAll(sessions)
        // what the messages list's retry calls: ConversationMessagesViewModelAdapter.retry -> ConversationMessagesPresenter.retry
        val messages = conversation.supportFragmentManager.findFragmentById(R.id.navFragmentConversation)!!.childFragmentManager.fragments[0]
        ViewModelProvider(messages)[ConversationMessagesViewModelAdapter::class.java].retry()
        println("After retry texts: " + waitForText(conversation, "Thanks, Alice."))
    }
}
