package com.ralvanix.xfnativeclient

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.laequitacion.app.R
import com.ralvanix.xfnativeclient.view.activities.ConversationActivity
import com.ralvanix.xfnativeclient.view.activities.LoginActivity
import com.ralvanix.xfnativeclient.view.activities.MainActivity
import com.ralvanix.xfnativeclient.view.activities.PostListActivity
import com.ralvanix.xfnativeclient.view.activities.create.CreateConversationActivity
import com.ralvanix.xfnativeclient.view.activities.search.SearchUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.Permission

/**
 * Logs [name] in through LoginActivity (password "<name>-pass") and starts the app again, as the
 * login's restart does: BaseActivity.restartApp ends the process with System.exit, which a
 * SecurityManager turns into an exception here.
 */
fun logInAndStart(name: String): MainActivity {
    startHome()
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.etUsername).setText(name)
    login.findViewById<EditText>(R.id.etPassword).setText("$name-pass")
    var exited = false
    System.setSecurityManager(object : SecurityManager() {
        override fun checkExit(status: Int) { exited = true; throw SecurityException("exit trapped") }
        override fun checkPermission(perm: Permission) {}
    })
    try {
        login.findViewById<View>(R.id.RegisterButtonRegister).performClick()
        // the trapped exit surfaces from the main looper through the coroutine's crash handler
        try { ForumAppTest.waitFor { exited.takeIf { it } } } catch (e: RuntimeException) { if (!exited) throw e }
    } finally {
        System.setSecurityManager(null)
    }
    // Robolectric runs no content providers: the host does WorkManagerInitializer's part, which the next start needs
    val config = Configuration.Builder().build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(login.application, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    return startHome()
}

/** The start to the main screen, waiting for the latest threads. */
fun startHome(): MainActivity =
    (ForumAppTest.startApp() as MainActivity).also { ForumAppTest.waitForText(it, "Favourite films") }

@RunWith(RobolectricTestRunner::class)
class ConversationJobsTest : ForumAppTest() {
    private fun tab(main: MainActivity, id: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = id
    }

    /** Taps the list row that shows [text]. */
    private fun tapRow(activity: Activity, text: String) {
        var row = viewWithText(activity, text)
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun openConversations(user: String): MainActivity = logInAndStart(user).also {
        tab(it, R.id.navigation_conversations)
        waitForText(it, "Hello Bob")
    }

    @Test
    fun alertsTabListsTheUsersAlertsAndATapOpensTheThreadAtThePost() {
        val main = logInAndStart("alice")
        tab(main, R.id.notifications_fragment)
        waitForText(main, "bob replied to the thread Welcome to the forum.")
        tapRow(main, "bob replied to the thread Welcome to the forum.")
        val posts = follow(main, PostListActivity::class.java)
        println("Post list texts: " + waitForText(posts, "Welcome post number 2."))
    }

    @Test
    fun conversationsTabListsConversationsAndATapShowsTheMessages() {
        val main = openConversations("bob")
        println("Conversations tab texts: " + texts(main))
        tapRow(main, "Hello Bob")
        val conversation = follow(main, ConversationActivity::class.java)
        println("Conversation texts: " + waitForText(conversation, "Thanks, Alice."))
        assertTrue(texts(conversation).any { it.contains("Hi Bob, welcome!") })
    }
}
