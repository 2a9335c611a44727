package com.ralvanix.xfnativeclient

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start, as the README's start command runs it: the stand-in server on 127.0.0.1,
 * the app pointed at it by the forum.apiBaseUrl setting, SplashActivity (the launcher) through
 * startup to MainActivity. Prints the texts the main screen shows and writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : ForumAppTest() {
    @Test
    fun firstStartDownloadsTheForumAndOpensTheMainScreenWithItsThreads() {
        val main = startMain()
        val root = main.window.decorView.rootView
        println("Main screen texts:\n" + texts(root).joinToString("\n") { "  $it" })

        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File("target/start-screen.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        assertTrue(file.length() > 0)
    }
}
