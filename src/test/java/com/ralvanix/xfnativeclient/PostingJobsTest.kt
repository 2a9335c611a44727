/*
 * Drives reading and posting in the app as a signed-in user under Robolectric, against the stub
 * forum server, with native graphics so that bitmaps really encode. Each test logs in, opens the
 * main screen or a thread from its row, follows each started activity by building it from its
 * intent, and taps or types into the views it finds by walking the view tree. Uploads, reports,
 * ignores and read marks are then checked in StubForumServer.state, while the screens are checked
 * by the texts they show. The class adds welcome posts once before all tests, and each test runs
 * WorkManager work at once on a network marked connected.
 */
package com.ralvanix.xfnativeclient

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.MenuItem
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.views.AttachmentImageView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.ralvanix.xfnativeclient.custom_views.AttachmentView
import com.ralvanix.xfnativeclient.custom_views.SelfHostedVideoPlayer
import com.ralvanix.xfnativeclient.view.activities.ReportPostActivity
import com.ralvanix.xfnativeclient.view.activities.create.CreateThreadAndPostActivity
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenAttachmentActivity
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenImageActivity
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenSelfHostedVideoActivity
import com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenSelfYoutubeVideoActivity
import com.ralvanix.xfnativeclient.view.fragments.PostListFragment
import com.ralvanix.xfnativeclient.viewmodel.PostListViewModelAdapter
import org.robolectric.shadows.ShadowDialog
import stubserver.Attachment
import stubserver.Message
import java.io.File
import kotlin.random.Random
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.laequitacion.app.R
import com.ralvanix.xfnativeclient.view.activities.LoginActivity
import com.ralvanix.xfnativeclient.view.activities.PostListActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import stubserver.StubForumServer
import java.util.concurrent.Executor

/**
 * Reading and posting as a user does (J11, J12, J14-J16, J20, J21, J23): signed in as alice through
 * LoginActivity, then through the thread list, the post list and the create and report screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h2400dp")
class PostingJobsTest : ForumAppTest() {
    companion object {
        /** Posts 8 to 21 in "Welcome to the forum", so that it has a second page (the forum's 20 a page). */
        @JvmStatic @BeforeClass fun addWelcomePosts() = (8..21).forEach { n ->
            StubForumServer.state.posts += Message(800 + n, 1, if (n % 2 == 0) 2 else 1, "Welcome post number $n.", 1700000000 + 1000 * (n - 1), emptyList())
        }
    }

    /**
     * Read again on each use, since Robolectric gives each test its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // The device gets a connected network, and WorkManager one that runs its work at once.
    @Before fun connectWorkManager() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(connectivity)
        // An active Wi-Fi network marked connected lets the app's network checks pass.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        // The capabilities are marked validated for the active network, which network checks that
        // rely on validation need.
        network.setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // The executor runs each task on the calling thread, so work such as marking a thread read
        // finishes without waiting for a pool.
        val config = Configuration.Builder().setExecutor(Executor { it.run() })
            .setDefaultProcessName(Application.getProcessName()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
    }

    /** Signs in as alice through LoginActivity; the app's restart (System.exit) is stopped, and the app started again. */
    private fun logIn(): Activity {
        // A first start comes before LoginActivity, and the start after the trapped exit returns
        // the signed-in main screen.
        startMain()
        logIn("alice")
        return startMain()
    }

    /** Taps the list row that shows [text] in [root]. */
    private fun tapRow(root: View, text: String) {
        // Only shown text views with exactly that text count; the loop then climbs to the
        // RecyclerView's direct child, the row that takes the tap.
        var row = views<TextView>(root).first { it.isShown && it.text.toString() == text } as View
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    /**
     * Gives the root and then all its descendants, depth first, so filters find every view in the
     * tree.
     */
    private fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> views(root: View): List<T> = all(root).filterIsInstance<T>()

    /**
     * Checks that the screen started by [from] is of [type], then builds and sets it up from that
     * intent.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts of the dialog now showing, once it shows [text]. */
    private fun dialogShowing(text: String): List<String> = waitFor {
        // Null while no dialog is shown or its texts lack [text], which keeps waitFor looping
        // until the dialog has come up.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) }?.takeIf { t -> t.any { it.contains(text) } }
    }

    private fun openThread(title: String): PostListActivity {
        val main = logIn()
        waitForText(main, title)
        // The thread title is tapped from the decor view because the thread list sits in a
        // fragment of the main screen.
        tapRow(main.window.decorView, title)
        return next(main, PostListActivity::class.java)
    }

    /**
     * The post list fragment is the first child of the nav host fragment, so ViewModels fetched
     * with it are the screen's own.
     */
    private fun postFragment(posts: PostListActivity) =
        posts.supportFragmentManager.findFragmentById(R.id.navFragmentPostList)!!.childFragmentManager.fragments[0] as PostListFragment

    /** Writes through CreateThreadAndPostActivity and taps its post action; [images] are picked first. */
    private fun compose(create: CreateThreadAndPostActivity, message: String, title: String? = null, images: List<File> = emptyList()) {
        // The screen first shows a progress bar while it loads, and the fields are filled only
        // once it has gone.
        waitFor { create.findViewById<View>(R.id.horizontalProgressBar).takeIf { !it.isShown } }
        title?.let { create.findViewById<EditText>(R.id.etPostTitle).setText(it) }
        create.findViewById<EditText>(R.id.etPostBody).setText(message)
        // Images are picked before the post action, so they are attached to the message being
        // sent.
        if (images.isNotEmpty()) pick(create, images)
        shadowOf(create).clickMenuItem(R.id.action_post)
    }

    /** Picks [images] at once through the attachment button, as the picker returns several documents; gives their thumbnails. */
    private fun pick(create: CreateThreadAndPostActivity, images: List<File>): List<AttachmentView> {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        create.findViewById<View>(R.id.CreatebtAttachment).performClick()
        // The tap starts the picker at once, so the request is read without waiting.
        val pick = shadowOf(create).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // The first URI starts the clip and the rest are added as items, as a picker returning
        // several documents does; newRawUri takes an empty label here.
        val clip = ClipData.newRawUri("", Uri.fromFile(images[0])).apply { images.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        // One thumbnail per picked file shows every image was taken in.
        return waitFor { views<AttachmentView>(create.window.decorView).takeIf { it.size == images.size } }
    }

    private fun image(name: String, size: Int, noisy: Boolean): File {
        // A fixed seed gives the same noise on every run, so the oversize test sees the same file
        // each time.
        val random = Random(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // Random pixels with the alpha byte forced to full make an image that compresses poorly,
        // so a 1600 by 1600 one (2,560,000 pixels) stays large; a flat colour compresses small.
        if (noisy) bitmap.setPixels(IntArray(size * size) { random.nextInt() or 0xFF000000.toInt() }, 0, size, 0, 0, size, size)
        else bitmap.eraseColor(0xFF3366CC.toInt())
        return File(app.cacheDir, name).also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun readAThreadShowsItsPostsPagedInEitherOrderAndMarksItRead() {
        val posts = openThread("Welcome to the forum")
        val list = views<RecyclerView>(posts.window.decorView).first { it.adapter is app.posts.PostListAdapter }
        val shown = { (list.adapter as app.posts.PostListAdapter).currentList.map { it.message } }
        // The second page (post 21) comes when the list reaches its end.
        waitFor { list.scrollToPosition(list.adapter!!.itemCount - 1); shown().takeIf { "Welcome post number 21." in it } }
        // The opening post comes first, since the default order is oldest first.
        assertEquals("Welcome, everyone! Introduce yourself here.", shown().first())
        // 21 distinct messages mean both pages loaded and no post showed twice.
        assertEquals(21, shown().distinct().size)
        // The unread thread is marked read on the server by WorkerMarkThreadRead.
        waitFor { StubForumServer.state.readDates[1 to 1] }

        // The order is changed through the ViewModel, the same call the screen's order switch
        // reaches.
        ViewModelProvider(postFragment(posts))[PostListViewModelAdapter::class.java].onPostsOrderChanged(false)
        // Newest first, the server's first page holds posts 21 to 2 (the cache lists a page by post id).
        waitFor { shown().takeIf { "Welcome post number 21." in it && "Welcome post number 2." in it && "Welcome, everyone! Introduce yourself here." !in it } }
        println("Post list, newest first: " + texts(posts))
    }

    @Test
    fun replyShowsInTheThread() {
        val posts = openThread("Rules of the forum")
        waitForText(posts, "Be kind. No spam.")
        posts.findViewById<View>(R.id.fabAdd).performClick()
        val create = next(posts, CreateThreadAndPostActivity::class.java)
        waitForText(create, "Reply to thread")
        compose(create, "Agreed, no spam here.")
        // The screen finishing means the server took the reply.
        waitFor { create.isFinishing.takeIf { it } }
        println("Reply screen showed: " + texts(create))
        waitForText(posts, "Agreed, no spam here.")
    }

    @Test
    fun anEmptyReplyIsRefused() {
        val posts = openThread("Rules of the forum")
        posts.findViewById<View>(R.id.fabAdd).performClick()
        val create = next(posts, CreateThreadAndPostActivity::class.java)
        // An empty body is sent, which the app refuses with a dialog that asks for a valid
        // message.
        compose(create, "")
        println("Empty reply: " + dialogShowing("valid message"))
        // The screen stays open after the refusal.
        assertTrue(!create.isFinishing)
    }

    @Test
    fun newThreadFromTheForumPickerOpens() {
        val main = logIn()
        // On the main screen the add button first asks for the forum to post in.
        main.findViewById<View>(R.id.fabAdd).performClick()
        val picker = dialogShowing("Post thread in")
        println("Forum picker: $picker")
        // The forum row is tapped inside the dialog's own view tree.
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView, "General discussion")
        val create = next(main, CreateThreadAndPostActivity::class.java)
        compose(create, "Hello from the new thread.", title = "A brand new thread")
        waitFor { create.isFinishing.takeIf { it } }
        // The new thread's title on the main screen shows the thread list was reloaded after
        // posting.
        waitForText(main, "A brand new thread")
        tapRow(main.window.decorView, "A brand new thread")
        val posts = next(main, PostListActivity::class.java)
        waitForText(posts, "Hello from the new thread.")
        println("New thread shows: " + texts(posts))
    }

    @Test
    fun attachedImageIsUploadedAndShownInThePost() {
        val posts = openThread("Rules of the forum")
        posts.findViewById<View>(R.id.fabAdd).performClick()
        val create = next(posts, CreateThreadAndPostActivity::class.java)
        // Two images picked at once; the second is removed on the delete dialog's OK before posting.
        pick(create, listOf(image("rules.png", 300, noisy = false), image("old-socks.png", 300, noisy = false)))[1].performClick()
        dialogShowing("Confirm deletion")
        // The OK button is found by its text in the dialog, then tapped to confirm the deletion.
        views<TextView>(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text.toString() == "OK" }.performClick()
        waitFor { views<AttachmentView>(create.window.decorView).takeIf { it.size == 1 } }
        compose(create, "A picture of the rules.")
        waitFor { create.isFinishing.takeIf { it } }
        // Only the remaining image reaches the post; the removed one was never stored either.
        assertEquals(listOf("rules.png"), StubForumServer.state.posts.single { it.text == "A picture of the rules." }.attachments.map { it.fileName })
        assertTrue(StubForumServer.state.attachments.none { it.fileName == "old-socks.png" })
        val uploaded = StubForumServer.state.attachments.single { it.fileName == "rules.png" }
        // MediaCompressorImpl sends the picked PNG as a JPEG, within the size limit.
        assertEquals(listOf(0xFF, 0xD8), uploaded.bytes.take(2).map { it.toInt() and 0xFF })
        // The limit checked is 1024 × 1024 = 1,048,576 bytes.
        assertTrue(uploaded.bytes.size <= 1024 * 1024)
        waitForText(posts, "A picture of the rules.")
        // An attachment view in the thread shows the uploaded image came back with the post.
        waitFor { views<AttachmentView>(posts.window.decorView).takeIf { it.isNotEmpty() } }
    }

    @Test
    fun anImageOverTheSizeLimitIsRefused() {
        val posts = openThread("Rules of the forum")
        posts.findViewById<View>(R.id.fabAdd).performClick()
        val create = next(posts, CreateThreadAndPostActivity::class.java)
        // The noisy 1600-pixel image is too large even after compression, so the server refuses
        // it.
        compose(create, "Too big.", images = listOf(image("huge.png", 1600, noisy = true)))
        println("Oversize image: " + dialogShowing("Uploaded file is too large"))
        assertTrue(StubForumServer.state.attachments.none { it.fileName == "huge.png" })
    }

    /** Opens the first post's context menu and taps its item [index]; gives that item's text. */
    private fun postMenu(posts: Activity, index: Int): String {
        // The first shown context-menu button belongs to the first post in the list.
        views<View>(posts.window.decorView).first { it.id == R.id.ListItemPostButtonContextMenu && it.isShown }.performClick()
        // The menu opens as a popup window whose content holds one ListView of menu items.
        val list = views<ListView>(shadowOf(app).latestPopupWindow.contentView).single()
        val title = (list.adapter.getItem(index) as MenuItem).title.toString()
        // performItemClick runs the list's item listener with the item's position and id, as a tap
        // on it would.
        list.performItemClick(null, index, list.adapter.getItemId(index))
        return title
    }

    @Test
    fun ignoreAndUnignoreAUserFromAPost() {
        val posts = openThread("Favourite films")
        waitForText(posts, "Which films do you like?")
        // The first post is bob's: the menu's second item ignores him, after a confirmation.
        assertEquals("Ignore", postMenu(posts, 1))
        println("Ignore asks: " + dialogShowing("Do you want to ignore this member?"))
        // The dialog's Ignore button confirms.
        viewWithText(ShadowDialog.getLatestDialog(), "Ignore").performClick()
        println("Ignore result: " + dialogShowing("ignoring"))
        // User 1's ignored list now holds user 2.
        assertTrue(2 in StubForumServer.state.users.first { it.id == 1 }.ignored)
        // The post is replaced by the ignored-content notice.
        waitForText(posts, "You are ignoring content by this member.")

        // The same item now reads Unignore and acts at once, with no confirmation dialog.
        assertEquals("Unignore", postMenu(posts, 1))
        println("Unignore result: " + dialogShowing("no longer"))
        assertTrue(StubForumServer.state.users.first { it.id == 1 }.ignored.isEmpty())
    }

    @Test
    fun reportAPostWithAReasonFromTheTranslator() {
        val posts = openThread("Favourite films")
        waitForText(posts, "Which films do you like?")
        (viewWithText(posts, "Report").parent as View).performClick()
        val report = next(posts, ReportPostActivity::class.java)
        val reasons = report.findViewById<Spinner>(R.id.ReportPostSpinnerReasons)
        println("Report screen: " + texts(report) + " reasons: " + (0 until reasons.count).map { reasons.getItemAtPosition(it) })
        // The last reason in the spinner is chosen, and the sent report must carry that same
        // reason.
        reasons.setSelection(reasons.count - 1)
        report.findViewById<EditText>(R.id.ReportPostEtBody).setText("Off topic.")
        report.findViewById<View>(R.id.ReportPostSendButton).performClick()
        println("Report sent: " + dialogShowing("Thank you"))
        val sent = StubForumServer.state.reports.single()
        // The report must name post 9, the first post of "Favourite films" in the stub's state.
        assertEquals(9, sent.postId)
        assertEquals(reasons.getItemAtPosition(reasons.count - 1), sent.reason)
        assertEquals("Off topic.", sent.message)
    }

    /**
     * Unlike the base class's viewWithText, this one searches a dialog and does not require the
     * view to be shown.
     */
    private fun viewWithText(dialog: Dialog, text: String) = views<TextView>(dialog.window!!.decorView).first { it.text.toString() == text }

    @Test
    fun imagesAttachmentsAndVideosOpenFullScreen() {
        val state = StubForumServer.state
        // The attachment gets a new id from the state, and its bytes are a real PNG so it can be
        // shown.
        val poster = Attachment(state.newId(), "poster-key", 2, "poster.png", image("poster.png", 64, noisy = false).readBytes(), 1700003600)
        // The content type is set to post, and the attachment is attached to a new message in
        // thread 3.
        state.attachments += poster.apply { contentType = "post" }
        state.posts += Message(state.newId(), 3, 2, "The poster, attached.", 1700003600, listOf(poster))
        val posts = openThread("Favourite films")
        // The body of a post is rendered into the tree's own views: quote, image, link, YouTube, hosted video.
        waitForText(posts, "Space films are the best.")
        println("Rendered post: " + texts(posts))
        val root = posts.window.decorView
        assertTrue(texts(root).any { it.contains("Film list") })

        // The image in the post body opens FullScreenImageActivity.
        views<AttachmentImageView>(root).single().findViewById<View>(R.id.imageView).performClick()
        next(posts, FullScreenImageActivity::class.java)
        // The attachment's view may appear later, so it is waited for before its image is tapped.
        waitFor { views<AttachmentView>(root).singleOrNull() }.findViewById<View>(R.id.imageView).performClick()
        val attachment = next(posts, FullScreenAttachmentActivity::class.java)
        println("Attachment full screen: " + texts(attachment))
        // The hosted video player opens full screen through its zoom button.
        views<SelfHostedVideoPlayer>(root).single().findViewById<View>(R.id.imageViewZoom).performClick()
        next(posts, FullScreenSelfHostedVideoActivity::class.java)
        // The YouTube player is put into full screen directly, which the app answers by starting
        // FullScreenSelfYoutubeVideoActivity.
        views<YouTubePlayerView>(root).single().enterFullScreen()
        next(posts, FullScreenSelfYoutubeVideoActivity::class.java)
    }
}
