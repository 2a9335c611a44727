package com.ralvanix.xfnativeclient

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.ralvanix.xfnativeclient.view.activities.MainActivity
import com.ralvanix.xfnativeclient.view.activities.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubForumServer
import java.io.File

/**
 * The program's start, as the README's start command runs it: the stand-in server on 127.0.0.1,
 * the app pointed at it by the forum.apiBaseUrl setting, SplashActivity (the launcher) through
 * startup to MainActivity. Prints the texts the main screen shows and writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() {
            val api = StubForumServer.start(port = 0)
            System.setProperty("forum.apiBaseUrl", api)
            System.setProperty("forum.siteUrl", api.removeSuffix("api/").removeSuffix("/"))
        }
        @JvmStatic @AfterClass fun stopServer() = StubForumServer.stop()

        /** Runs the main looper until [done] gives a value; startup works on background threads. */
        fun <T : Any> waitFor(seconds: Int = 20, done: () -> T?): T {
            val end = System.currentTimeMillis() + seconds * 1000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                done()?.let { return it }
                Thread.sleep(50)
            }
            throw AssertionError("timed out")
        }

        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    // Robolectric runs no content providers: the host does FirebaseInitProvider's part.
    @Before fun initFirebase() { FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()) }

    @Test
    fun firstStartDownloadsTheForumAndOpensTheMainScreenWithItsThreads() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val root = main.window.decorView.rootView
        val shown = try { waitFor { texts(root).takeIf { it.contains("Rules of the forum") } } }
            catch (e: AssertionError) { throw AssertionError("main screen shows: " + texts(root)) }
        println("Main screen texts:\n" + shown.joinToString("\n") { "  $it" })

        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File("target/start-screen.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        assertTrue(file.length() > 0)
    }
}
