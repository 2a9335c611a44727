/*
 * Drives push delivery and WorkManager jobs end to end. Each test hands
 * AppFirebaseMessagingService a token or a RemoteMessage built from the server's newest push
 * notification. It then checks the app's notification database, the unique work queue and
 * StubForumServer's state. startWorkManager installs a new WorkManager before every test, so
 * enqueued work runs only when run starts it by id. loginAndReceiveReply is the shared path: start
 * the app, register a token, log in, have the server add a reply, deliver its push, and return the
 * queued display work.
 */
package com.ralvanix.xfnativeclient

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.messaging.RemoteMessage
import com.ralvanix.xfnativeclient.helpers.WorkScheduler
import com.ralvanix.xfnativeclient.services.AppFirebaseMessagingService
import com.ralvanix.xfnativeclient.view.activities.ConversationActivity
import com.ralvanix.xfnativeclient.view.activities.MainActivity
import com.ralvanix.xfnativeclient.view.activities.PostListActivity
import com.ralvanix.xfnativeclient.workers.WorkerUpdateFCMToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.Attachment
import stubserver.StubForumServer
import stubserver.now
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

/**
 * Push messages and background work: the host hands Firebase's messages and new tokens to
 * AppFirebaseMessagingService; WorkManager runs the work the app enqueues when the test starts it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // native BitmapFactory.decodeFile needs java.io opened to it
class PushJobsTest : ForumAppTest() {
    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = StubForumServer.state
    /**
     * Everything posted through NotificationManager, as Robolectric's shadow records it; the tests
     * expect exactly one at a time.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private lateinit var service: AppFirebaseMessagingService

    // What WorkManagerTestInitHelper does: a WorkManager on an in-memory database for this test's app.
    @Before fun startWorkManager() {
        // SynchronousExecutor runs each worker on the thread that starts it, so run sees the
        // outcome without a worker pool.
        val configuration = Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        // setDelegate makes both WorkManager.getInstance and WorkManagerImpl.getInstance return
        // this instance. The final true selects an in-memory database, so queues from earlier
        // tests do not carry over.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor), true))
        // create() runs the service's onCreate, so databaseKN and workerHelperKN exist before any
        // test uses them.
        service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        server.devices.clear() // one stand-in serves the whole class
        // pushMessage takes last() of this list, which throws on an empty list. After clearing, it
        // only sees notifications added by the current test.
        server.pushNotifications.clear()
    }

    /** The message Firebase delivers for the server's latest push notification, its icon served by the stand-in. */
    private fun pushMessage(): RemoteMessage {
        val push = server.pushNotifications.last()
        // A 16x16 bitmap compressed to PNG gives real image bytes for the icon download to decode.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Adding it to server.attachments lets the attachments/<id>/data URL below resolve.
        val icon = Attachment(server.newId(), "push-icon", 2, "avatar.png", png.toByteArray(), now()).also { server.attachments += it }
        // RemoteMessage data is a map of strings, so the ids go in as text; title and body copy
        // the server's record.
        return RemoteMessage.Builder("push@fcm").setData(mapOf("tag" to "t", "url" to "u", "title" to push.title, "body" to push.body,
            "icon" to "${server.baseUrl}attachments/${icon.id}/data", "hdnca_type" to push.type,
            "hdnca_content_id" to push.contentId.toString(), "hdnca_push_notification_id" to push.id.toString())).build()
    }

    /**
     * get() blocks on WorkManager's future; the list stays empty until the service enqueues the
     * display job.
     */
    private fun displayWork() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("WorkerDisplayPushNotifications").get()

    /** Runs enqueued work now, as WorkManager's TestDriver does once its delay and constraints are met. */
    private fun run(work: WorkInfo): WorkInfo {
        // startWork runs the worker at once, skipping its delay and constraints.
        WorkManagerImpl.getInstance(app).startWork(work.id.toString())
        // waitFor polls until the block gives non-null, here once the state is SUCCEEDED, FAILED
        // or CANCELLED. The fresh WorkInfo is returned, not the argument.
        return waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get().takeIf { it.state.isFinished } }
    }

    /**
     * The token is registered before login so that login sends it. The reply is added before
     * pushMessage, which reads the newest notification. Returns the display work as soon as it is
     * listed, still ENQUEUED.
     */
    private fun loginAndReceiveReply(): WorkInfo {
        startApp()
        service.onNewToken("device-1")
        logIn("alice")
        server.addPost(server.user(2), 1, "Bob answers.", null)
        service.onMessageReceived(pushMessage())
        return waitFor { displayWork().firstOrNull() }
    }

    @Test
    fun messageWithoutSessionIsDropped() {
        service.onMessageReceived(RemoteMessage.Builder("push@fcm").setData(mapOf("hdnca_type" to "post",
            "hdnca_content_id" to "1", "hdnca_push_notification_id" to "1")).build())
        // Gives any asynchronous handling a second to store or enqueue something before the check.
        Thread.sleep(1000)
        // Joining both lists checks in one assertion that neither work nor a stored notification
        // exists.
        assertEquals(emptyList<Any>(), displayWork() + service.databaseKN.getAllNotifications())
    }

    @Test
    fun messageWithSessionIsStoredAndSchedulesTheDisplayWork() {
        val work = loginAndReceiveReply()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        val stored = service.databaseKN.getAllNotifications().single()
        // The stored row keeps the server's notification id and marks the push as coming from a
        // thread.
        assertEquals(listOf(server.pushNotifications.last().id, true), listOf(stored.pushNotificationId, stored.isThread))
    }

    @Test
    fun displayWorkPostsTheNotificationWithItsIconAndDeletesItOnTheServer() {
        val work = loginAndReceiveReply()
        assertEquals(WorkInfo.State.SUCCEEDED, run(work).state)
        val shown = notifications.single()
        // android.title is Notification.EXTRA_TITLE, the title shown in the notification.
        assertEquals("bob", shown.extras.getString("android.title"))
        // Non-null only if the icon URL was fetched and decoded.
        assertNotNull(shown.getLargeIcon())
        // An empty list means the job deleted the notification on the server.
        assertEquals(emptyList<Any>(), server.pushNotifications)
    }

    /**
     * Replays a tap on the notification. The content PendingIntent's saved intent launches
     * MainActivity, and that activity's next started activity is the screen the notification leads
     * to.
     */
    private fun openFromNotification(): Intent {
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        app.getSystemService(NotificationManager::class.java).cancelAll() // auto-cancelled by the tap
        return shadowOf(Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()).nextStartedActivity
    }

    @Test
    fun tappingTheNotificationOpensItsThreadOrConversation() {
        run(loginAndReceiveReply())
        val thread = openFromNotification()
        assertEquals(PostListActivity::class.java.name, thread.component!!.className)
        waitForText(Robolectric.buildActivity(PostListActivity::class.java, thread).setup().get(), "Welcome, everyone! Introduce yourself here.")
        server.addMessage(server.user(2), 1, "Bob writes back.", null)
        service.onMessageReceived(pushMessage())
        // The unique work can still list the earlier, finished job, so the filter waits for the
        // newly enqueued one.
        run(waitFor { displayWork().firstOrNull { it.state == WorkInfo.State.ENQUEUED } })
        val conversation = openFromNotification()
        assertEquals(ConversationActivity::class.java.name, conversation.component!!.className)
        waitForText(Robolectric.buildActivity(ConversationActivity::class.java, conversation).setup().get(), "Bob writes back.")
    }

    @Test
    fun deviceTokenIsSentOnNewTokenAfterLoginAndByTheWorker() {
        // Before login the token is only kept, and the server receives nothing.
        service.onNewToken("device-1")
        assertEquals(0, server.devices.size)
        logIn("alice")
        assertEquals(listOf("1 device-1 android"), server.devices.map { "${it.userId} ${it.token} ${it.os}" })
        service.onNewToken("device-2")
        // After login, a new token reaches the server asynchronously, hence waitFor.
        waitFor { server.devices.find { it.token == "device-2" } }
        // Cleared so that the final check can only pass through the worker.
        server.devices.clear()
        // buildInputData is not accessible, so reflection calls it on the service's WorkScheduler
        // to get the input the app gives WorkerUpdateFCMToken.
        val input = WorkScheduler::class.java.getDeclaredMethod("buildInputData").apply { isAccessible = true }.invoke(service.workerHelperKN) as Data.Builder
        val request = OneTimeWorkRequest.Builder(WorkerUpdateFCMToken::class.java).setInputData(input.build()).build()
        WorkManager.getInstance(app).enqueue(request)
        assertEquals(WorkInfo.State.SUCCEEDED, run(WorkManager.getInstance(app).getWorkInfoById(request.id).get()).state)
        assertEquals(listOf("device-2"), server.devices.map { it.token })
    }

    @Test
    fun openingAnUnreadThreadWarmsTheImageCacheWithItsFirstPost() {
        // Guarded by a lock because the handler runs on HttpServer's thread while the test reads
        // the list.
        val asked = mutableListOf<String>()
        // answers 404, so Glide caches nothing and every load of the image asks here
        val images = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { synchronized(asked) { asked += it.requestURI.path }; it.sendResponseHeaders(404, -1); it.close() }
            start()
        }
        startApp()
        logIn("alice")
        server.addThread(server.user(2), 2, "Pictures", "[IMG]http://127.0.0.1:${images.address.port}/horse.png[/IMG]", null)
        // Starting again loads a list that includes the new thread.
        val main = startApp()
        waitForText(main, "Pictures")
        var row = viewWithText(main, "Pictures")
        // Walks up from the title text to the row held directly by the RecyclerView, which takes
        // the click.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        Robolectric.buildActivity(PostListActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val warmUp = waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("WorkerWarmUpGlideCache").get().firstOrNull() }
        // Drops requests made before the job, so only the worker's load can satisfy the final
        // wait.
        synchronized(asked) { asked.clear() }
        assertEquals(WorkInfo.State.SUCCEEDED, run(warmUp).state)
        waitFor { synchronized(asked) { asked.toList() }.takeIf { "/horse.png" in it } }
        images.stop(0)
    }
}
