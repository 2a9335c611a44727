package com.ralvanix.xfnativeclient

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.FirebaseApp
import com.laequitacion.app.R
import com.ralvanix.xfnativeclient.view.activities.LoginActivity
import com.ralvanix.xfnativeclient.view.activities.MainActivity
import com.ralvanix.xfnativeclient.view.activities.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubForumServer
import java.security.Permission

/**
 * Base of the tests that run the app as a user does: a fresh stand-in server on 127.0.0.1 for each
 * test class, the app pointed at it by the forum.apiBaseUrl / forum.siteUrl settings, the start
 * from SplashActivity, and ways to wait for what the screens show.
 */
abstract class ForumAppTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() {
            val api = StubForumServer.start(port = 0)
            System.setProperty("forum.apiBaseUrl", api)
            System.setProperty("forum.siteUrl", api.removeSuffix("api/").removeSuffix("/"))
        }
        @JvmStatic @AfterClass fun stopServer() = StubForumServer.stop()

        /** Runs the main looper until [done] gives a value; the app works on background threads. */
        fun <T : Any> waitFor(seconds: Int = 20, done: () -> T?): T {
            val end = System.currentTimeMillis() + seconds * 1000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                done()?.let { return it }
                Thread.sleep(50)
            }
            throw AssertionError("timed out")
        }

        /** The texts a view tree shows. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun texts(activity: Activity) = texts(activity.window.decorView.rootView)

        /** Waits until [activity] shows [text]; the failure names what it shows instead. */
        fun waitForText(activity: Activity, text: String, seconds: Int = 20): List<String> = try {
            waitFor(seconds) { texts(activity).takeIf { shown -> shown.any { it.contains(text) } } }
        } catch (e: AssertionError) {
            throw AssertionError("waiting for \"$text\", ${activity.javaClass.simpleName} shows: " + texts(activity))
        }

        /** The first view under [v] that [match] accepts. */
        fun find(v: View, match: (View) -> Boolean): View? = when {
            match(v) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), match) }
            else -> null
        }

        /** Pulls the shown list of [activity] down to refresh, as a swipe does. */
        fun pullToRefresh(activity: Activity) {
            val swiper = find(activity.window.decorView) { it is SwipeRefreshLayout && it.isShown }!!
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(swiper) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }

        /** The view showing [text] in [activity]. */
        fun viewWithText(activity: Activity, text: String): View =
            find(activity.window.decorView.rootView) { it is TextView && it.isShown && it.text.toString() == text }
                ?: throw AssertionError("no \"$text\" in " + texts(activity))

        /** The screen of the last start, which a new start stops, as a device does (the app's restart ends its process). */
        private var shown: ActivityController<out Activity>? = null

        /** Starts the launcher, SplashActivity, and the activity it opens when startup is done. */
        fun startApp(): Activity {
            shown?.takeIf { !it.get().isDestroyed }?.pause()?.stop()
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val next = waitFor { shadowOf(splash).nextStartedActivity }
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            return Robolectric.buildActivity(type, next).setup().also { shown = it }.get()
        }

        /**
         * Runs the main looper after [action] until the app calls System.exit, which is trapped (it would end
         * the test JVM) and its status returned; the app's restart is then the alarm it left for SplashActivity.
         */
        fun waitForExit(action: () -> Unit = {}): Int {
            var status: Int? = null
            val old = System.getSecurityManager()
            System.setSecurityManager(object : SecurityManager() {
                override fun checkPermission(perm: Permission) {}
                override fun checkExit(code: Int) { status = code; throw SecurityException("System.exit($code) trapped") }
            })
            try {
                action()
                waitFor { status }
            } catch (e: Throwable) { // the trapped exit reaches the coroutine's handler, which rethrows
                if (status == null) throw e
            } finally { System.setSecurityManager(old) }
            return status ?: throw AssertionError("the app did not exit")
        }

        /** Logs [name] in on LoginActivity (password "<name>-pass"); the restart's System.exit is trapped. */
        fun logIn(name: String) {
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.findViewById<EditText>(R.id.etUsername).setText(name)
            login.findViewById<EditText>(R.id.etPassword).setText("$name-pass")
            waitForExit { login.findViewById<View>(R.id.RegisterButtonRegister).performClick() }
        }

        /** The start to the main screen, waiting for its first thread list. */
        fun startMain(): MainActivity {
            val main = startApp()
            assertEquals(MainActivity::class.java, main.javaClass)
            waitForText(main, "Rules of the forum")
            return main as MainActivity
        }
    }

    // Robolectric runs no content providers: the host does FirebaseInitProvider's part, and that of
    // WorkManager's startup initializer (a WorkManager for this test's app, its database in memory).
    @Before fun initFirebase() { FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()) }
    @Before fun initWorkManager() {
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(RuntimeEnvironment.getApplication(), config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }
}
